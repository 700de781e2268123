package unnamed;

import android.os.Environment;
import android.provider.MediaStore;

import com.cyteza.mowo.MainActivity;

import java.io.File;

/**
 * A file job: saves a copy of a PSD file into Downloads and answers with where it went, or the
 * error, on the UI thread.
 */
public final class WorkerTask implements Runnable {

    public final MainActivity activity;
    public final String path;
    public final String fileName;
    public final MethodResult reply;

    public WorkerTask(MainActivity activity, String path, String fileName, MethodResult reply, int kind) {
        this.activity = activity;
        this.path = path;
        this.fileName = fileName;
        this.reply = reply;
    }

    @Override
    public void run() {
        try {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IllegalArgumentException("PSD \u6587\u4ef6\u4e0d\u5b58\u5728");
            }
            String saved = FileUtils.saveToShared(activity, source, fileName, "image/vnd.adobe.photoshop",
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_DOWNLOADS);
            activity.runOnUiThread(() -> reply.success(saved));
        } catch (Exception e) {
            activity.runOnUiThread(() -> reply.error("SAVE_FAILED", e.getMessage(), null));
        }
    }
}
