package unnamed;

import java.io.Serializable;

/**
 * Answers a method call with a value, on the thread it is run on.
 */
public final class ResultRunnable implements Runnable {

    public final MethodResult result;
    public final Serializable value;

    public ResultRunnable(int kind, MethodResult result, Serializable value) {
        this.result = result;
        this.value = value;
    }

    @Override
    public void run() {
        result.success(value);
    }
}
