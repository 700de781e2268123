package unnamed;

/**
 * Answers the pending WeChat payment once, with the step it reached, and clears it.
 */
public final class PayResultReporter {

    private PayResultReporter() {
    }

    /**
     * A null transaction stands for the pending payment; a transaction of another payment is
     * ignored.
     */
    public static synchronized void report(String status, String transaction) {
        PendingPayment pending = MainHandler.pending;
        if (pending == null || (transaction != null && !transaction.equals(pending.transaction))) {
            return;
        }
        MainHandler.pending = null;
        MainHandler.handler.removeCallbacks(pending.timeout);
        pending.result.success(status);
    }
}
