package unnamed;

/** Stand-in for the Flutter embedding's keyboard manager. */
public final class KeyboardStateHandler {
    public Object responders;
}
