// Stand-in for CameraX and futures internals: CallbackToFutureAdapter.getFuture (library internals).
package unnamed;

public final class FutureAdapter implements PendingResult, Completion {

    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    private boolean done;

    public static PendingResult getFuture(CompleterResolver resolver) {
        FutureAdapter future = new FutureAdapter();
        resolver.attachCompleter(future);
        return future;
    }

    @Override
    public void set(Object value) {
        java.util.List<Runnable> run;
        synchronized (this) {
            done = true;
            run = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : run) {
            listener.run();
        }
    }

    /**
     * The future completes as if set to null, whereas the AndroidX future fails with this error.
     */
    @Override
    public void setException(Throwable error) {
        set(null);
    }

    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }
}
