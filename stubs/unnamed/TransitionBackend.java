package unnamed;

/** Stand-in for androidx.fragment's transition implementation. */
public class TransitionBackend {
}
