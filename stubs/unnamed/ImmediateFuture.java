// Stand-in for CameraX and futures internals: Futures.immediateFuture(null) (library internals).
package unnamed;

public final class ImmediateFuture implements PendingResult {

    public static final PendingResult NULL_FUTURE = new ImmediateFuture();

    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        executor.execute(listener);
    }
}
