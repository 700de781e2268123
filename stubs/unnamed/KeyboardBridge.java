package unnamed;

/** Stand-in for the Flutter keyboard channel. */
public final class KeyboardBridge {
    public Object handler;
}
