/*
 * Fields only; the stub VideoRenderer constructor ignores them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/** Stand-in for media3's video renderer builder. */
public final class VideoRendererBuilder {
    public final Context context;
    public Object codecSelector;
    public long joiningTimeMs;
    public Handler handler;
    public RendererListener listener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererBuilder(Context context) {
        this.context = context;
    }
}
