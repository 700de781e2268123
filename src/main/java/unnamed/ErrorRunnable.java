package unnamed;

/**
 * Answers a method call with the error of a failed file job, on the thread it is run on.
 */
public final class ErrorRunnable implements Runnable {

    public final MethodResult result;
    public final Throwable error;

    public ErrorRunnable(MethodResult result, Throwable error, int kind) {
        this.result = result;
        this.error = error;
    }

    @Override
    public void run() {
        result.error("SHARE_FAILED", error.getMessage(), null);
    }
}
