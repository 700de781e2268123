package unnamed;

import android.os.Handler;

/** Stand-in for CameraX camera-pipe's camera thread holder. */
public final class CameraAgent {
    public LazyHolder executor;
    public Handler handler;

    public Handler handler() {
        return handler;
    }
}
