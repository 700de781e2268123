package unnamed;

/** Stand-in for the initial state of a camera state flow (CameraX camera-pipe). */
public final class InitialValue {
    public static final InitialValue INSTANCE = new InitialValue();
}
