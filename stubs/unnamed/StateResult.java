// Stand-in for a CameraX camera-pipe availability state (library internals).
package unnamed;

public interface StateResult {

    boolean isAvailable();
}
