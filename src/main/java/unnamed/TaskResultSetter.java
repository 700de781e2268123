/*
 * Owns a completable task and lets callers complete it with a result or an exception.
 * trySetException completes the task only if it is not yet complete and reports whether it did.
 */
package unnamed;

public final class TaskResultSetter {
    public final CompletableTask taskSource = new CompletableTask();

    /**
     * Registers a success listener on the token's task through two nested callbacks that wrap this
     * setter, running on the listener executor.
     */
    public TaskResultSetter(CancelToken cancelToken) {
        DelegatingCallback delegatingCallback = new DelegatingCallback(22, this);
        DelegatingCallback wrappedCallback = new DelegatingCallback(18, delegatingCallback);
        cancelToken.task.addOnSuccessListener(ListenerKey.EXECUTOR, wrappedCallback);
    }

    public final void setException(Exception exc) {
        this.taskSource.setException(exc);
    }

    public final void setResult(Object obj) {
        this.taskSource.setResult(obj);
    }

    public final boolean trySetException(Exception exc) {
        CompletableTask completableTask = this.taskSource;
        NullChecks.checkNotNull(exc, "Exception must not be null");
        synchronized (completableTask.lock) {
            // The check and both writes happen under the task's lock, so only one of two racing
            // calls wins. Listeners are flushed after the lock is released.
            if (completableTask.complete) {
                return false;
            }
            completableTask.complete = true;
            completableTask.exception = exc;
        }
        completableTask.listenerQueue.flush(completableTask);
        return true;
    }

    public TaskResultSetter() {
    }
}
