package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File copies.
 */
public final class FileUtils {

    /** Copies a file, replacing the target. */
    public static void copy(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Saves a copy of a file into a shared media folder (e.g. Downloads): through MediaStore from
     * Android 10, as a plain file before. Returns the content URI or the path of the copy.
     */
    public static String saveToShared(Context context, File source, String name, String mimeType, Uri collection,
            String folder) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                throw new IOException("MediaStore insert failed");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                Files.copy(source.toPath(), out);
            }
            return uri.toString();
        }
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File target = new File(dir, name);
        copy(source, target);
        return target.getAbsolutePath();
    }
}
