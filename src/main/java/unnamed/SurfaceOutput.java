/*
 * Output whose Surface comes either at once or later. Mode 0 wraps a given Surface in an already
 * completed future with the caller's format. Mode 1 returns the Producer's pending result and
 * passes format 34 to the parent.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutput extends BaseOutput {
    public final int mode;
    public final Object source;

    /**
     * This constructor fixes format 34 and mode 1, so getResult returns producer.result.
     */
    public SurfaceOutput(Producer producer, Size size) {
        super(34, size);
        mode = 1;
        source = producer;
    }

    @Override
    public final Deferred getResult() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return FutureUtils.immediateFuture((Surface) source);
            default:
                return ((Producer) source).result;
        }
    }

    public SurfaceOutput(Surface surface, Size size, int format) {
        super(format, size);
        mode = 0;
        source = surface;
    }
}
