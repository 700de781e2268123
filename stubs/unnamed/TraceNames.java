package unnamed;

/** Stand-in for CameraX camera-pipe's trace labels. */
public final class TraceNames {
    public static String forCamera(String cameraId) {
        return "Camera-" + cameraId;
    }
}
