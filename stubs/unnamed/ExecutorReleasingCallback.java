/*
 * This stub handles failure only; emoji2 also shuts the executor down after a successful load.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Stand-in for androidx.emoji2's load callback that shuts its executor down. */
public final class ExecutorReleasingCallback implements LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorReleasingCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
