// Stand-in for CameraX and futures internals: CameraInternal (library internals).
package unnamed;

public interface CameraHandle {

    PendingResult release();
}
