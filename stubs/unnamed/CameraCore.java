// Stand-in for CameraX and futures internals: CameraX (library internals).
package unnamed;

public class CameraCore {

    public DeviceObserver deviceObserver;
    public RotationHolder rotationProvider;
    public CameraRepository cameraRepository;
    public java.util.concurrent.Executor cameraExecutor;

    public interface DeviceObserver {
        void stop();
    }

    public interface RotationHolder {
        boolean isInitialized();

        Object getValue();
    }
}
