package unnamed;

/** Stand-in for CameraX camera-pipe's camera-manager supplier. */
public interface ManagerSupplier {
    Object get();
}
