package unnamed;

import android.content.Context;
import android.os.Handler;

/** Stand-in for media3's audio renderer. */
public final class AudioRenderer implements PlaybackRenderer {

    /**
     * Ignores every argument, unlike media3's renderer.
     */
    public AudioRenderer(Context context, ContextComponent codecSelector, Handler handler, RendererListener listener, AudioOutput output) {
    }
}
