// Stand-in for kotlinx.coroutines Job as CameraX uses it (library internals).
package unnamed;

public interface CoroutineJob {

    Object invokeOnCompletion(LambdaFunction handler);
}
