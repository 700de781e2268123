/*
 * Copies a local file named by the "path" argument into shared storage on whatever thread runs it.
 * The image constructor targets the Images collection under Pictures and the video constructor the
 * Video collection under Movies. The MIME type comes from the source's extension, with a default
 * for each kind, and the display name comes from "fileName" or else the source's own name.
 * FileUtils.saveToShared does the copy and returns the string sent to the reply. Both that answer
 * and any failure are posted with runOnUiThread, so the reply is only touched on the UI thread.
 */
package unnamed;

import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.cyteza.mowo.MainActivity;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * Saves a poster image (built with the map first) into Pictures or a video (built with the
 * activity first) into Movies, from the "path" argument (and an optional "fileName"), and answers
 * with where it went, or the error, on the UI thread.
 */
public final class MediaSaveTask implements Runnable {

    public final boolean video;
    public final Map args;
    public final MainActivity activity;
    public final MethodResult reply;

    public MediaSaveTask(Map args, MainActivity activity, MethodResult reply) {
        this(false, args, activity, reply);
    }

    public MediaSaveTask(MainActivity activity, Map args, MethodResult reply) {
        this(true, args, activity, reply);
    }

    private MediaSaveTask(boolean video, Map args, MainActivity activity, MethodResult reply) {
        this.video = video;
        this.args = args;
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void run() {
        try {
            Object pathArg = args.get("path");
            // A missing "path" becomes an empty path, which is not a file, so it fails the check
            // below just like a wrong path.
            File source = new File(pathArg != null ? pathArg.toString() : "");
            if (!source.isFile()) {
                throw new IllegalArgumentException("file not found: " + source.getPath());
            }
            Object nameArg = args.get("fileName");
            String name = nameArg != null ? nameArg.toString() : source.getName();
            // With no dot, lastIndexOf gives -1 and substring(0) keeps the whole name; "my
            // photo.jpg" gives "jpg", which maps to image/jpeg.
            String extension = source.getName().substring(source.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = video ? "video/mp4" : "image/png";
            }
            String saved = video
                    ? FileUtils.saveToShared(activity, source, name, mimeType,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES)
                    : FileUtils.saveToShared(activity, source, name, mimeType,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);
            activity.runOnUiThread(() -> reply.success(saved));
        } catch (Exception e) {
            activity.runOnUiThread(() -> reply.error("SAVE_FAILED", e.getMessage(), null));
        }
    }
}
