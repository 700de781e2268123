// Stand-in for CameraX and futures internals: ListenableFuture (library internals).
package unnamed;

public interface PendingResult {

    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
