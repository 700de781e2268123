/*
 * Builds a single-file ACTION_SEND intent for the content URI, always typed as a Photoshop
 * document, wraps it in a chooser titled with the file name, and answers true as soon as the
 * chooser is started.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.cyteza.mowo.MainActivity;

import java.io.File;

/**
 * Opens the share sheet for a file's content URI and answers the call with true.
 */
public final class ShareRunnable implements Runnable {

    public final MainActivity activity;
    public final MethodResult result;
    public final Uri uri;
    public final File file;

    public ShareRunnable(MainActivity activity, MethodResult result, Uri uri, File file, int kind) {
        this.activity = activity;
        this.result = result;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public void run() {
        // The read-permission grant lets the app the user picks open the content URI.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/vnd.adobe.photoshop")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, file.getName()));
        // True means the chooser was launched, not that anything was shared.
        result.success(Boolean.TRUE);
    }
}
