package unnamed;

import android.os.Looper;

/** Stand-in for media3's metadata renderer. */
public final class MetadataRenderer implements PlaybackRenderer {
    public MetadataRenderer(RendererListener listener, Looper looper) {
    }
}
