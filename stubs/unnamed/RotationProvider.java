// Stand-in for CameraX and futures internals: RotationProvider (library internals).
package unnamed;

public class RotationProvider {

    public final Object lock = new Object();
    public android.view.OrientationEventListener orientationListener;
    public final java.util.List listeners = new java.util.ArrayList();
    public int rotation;
}
