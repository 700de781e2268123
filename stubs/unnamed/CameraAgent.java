package unnamed;

import android.os.Handler;

import kotlin.Lazy;

/** Stand-in for CameraX camera-pipe's camera thread holder. */
public final class CameraAgent {
    public Lazy executor;
    public Handler handler;

    public Handler handler() {
        return handler;
    }
}
