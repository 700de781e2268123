package unnamed;

/** Stand-in for androidx.fragment's platform transition implementation. */
public final class TransitionSupport {
    public static final TransitionBackend PLATFORM = new TransitionBackend();
}
