package unnamed;

/**
 * A small task selected by {@link #kind}: 7 releases the OAID client after the lookup timed out.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first) {
        this(kind, first, null);
    }

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((OaidClient) first).release();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
