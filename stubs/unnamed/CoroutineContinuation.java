// Stand-in for kotlin.coroutines.Continuation as the camera-pipe code passes it (library internals).
package unnamed;

public interface CoroutineContinuation {
    CoroutineContextData getContext();

    void resumeWith(Object result);
}
