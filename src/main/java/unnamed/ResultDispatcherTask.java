/*
 * Runnable that passes one stored record to a sink's deliver method when run; every kind value
 * makes the same call.
 */
package unnamed;

public final class ResultDispatcherTask implements Runnable {
    public final int kind;
    public final ResultSink target;
    public final ResultRecord callback;

    public ResultDispatcherTask(ResultSink sink, ResultRecord record, int i) {
        this.kind = i;
        this.target = sink;
        this.callback = record;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ResultRecord record = this.callback;
        ResultSink sink = this.target;
        switch (i) {
            case 0:
                sink.deliver(record);
                return;
            default:
                sink.deliver(record);
                return;
        }
    }
}
