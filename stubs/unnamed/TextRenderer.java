package unnamed;

import android.os.Looper;

/** Stand-in for media3's text renderer. */
public final class TextRenderer implements PlaybackRenderer {
    public TextRenderer(RendererListener listener, Looper looper) {
    }
}
