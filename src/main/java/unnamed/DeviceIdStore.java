package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The app's device id, kept in the no-backup files folder as "uuid" on the first line and its
 * source on the second.
 */
public final class DeviceIdStore {

    public static final DeviceIdStore INSTANCE = new DeviceIdStore();

    private static final String FILE_NAME = "mwf_device_id";

    /** The cached id, or null when none is cached. */
    public synchronized String readCached(File dir) throws IOException {
        File file = new File(dir, FILE_NAME);
        if (!file.isFile()) {
            return null;
        }
        String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n", -1);
        return lines[0].trim().isEmpty() ? null : lines[0].trim();
    }

    public synchronized void writeCache(File dir, String uuid, String source) throws IOException {
        dir.mkdirs();
        Files.write(new File(dir, FILE_NAME).toPath(), (uuid + "\n" + source).getBytes(StandardCharsets.UTF_8));
    }

    /** The cached id; without one, a new random id is cached and returned. */
    public synchronized String resolve(File dir) throws IOException {
        String cached = readCached(dir);
        if (cached != null) {
            return cached;
        }
        String uuid = UUID.randomUUID().toString();
        writeCache(dir, uuid, "random");
        return uuid;
    }
}
