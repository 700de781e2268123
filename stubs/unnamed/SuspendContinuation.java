package unnamed;

/** Stand-in for a Kotlin continuation (kotlin.coroutines.Continuation). */
public interface SuspendContinuation {
}
