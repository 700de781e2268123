/*
 * Stamps the given code on every registered call not yet done, marks that call pending, then runs
 * the task with the call's listener.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs a task for each listener that is not done yet.
 */
public final class PendingTask implements Runnable {
    private final int code;
    private final CopyOnWriteArraySet listeners;
    private final Task task;

    public PendingTask(int code, int kind, CopyOnWriteArraySet listeners, Task task) {
        this.code = code;
        this.listeners = listeners;
        this.task = task;
    }

    @Override
    public void run() {
        // The copy-on-write set iterates over a snapshot, so calls added or removed while the task
        // runs do not change this pass.
        for (Object item : listeners) {
            PendingCall call = (PendingCall) item;
            if (!call.done) {
                call.code = code;
                call.pending = true;
                task.run(call.listener);
            }
        }
    }
}
