// Stand-in for CameraX and futures internals: CameraRepository (library internals).
package unnamed;

public class CameraRepository {

    public final Object lock = new Object();
    public Completion deinitCompleter;
    public PendingResult deinitFuture;
    public final java.util.Map<String, CameraHandle> cameras = new java.util.HashMap<>();
    public final java.util.Set<CameraHandle> releasingCameras = new java.util.HashSet<>();
}
