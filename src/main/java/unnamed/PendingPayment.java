package unnamed;

/**
 * A WeChat payment sent and not yet answered: who started it, where the answer goes, its
 * transaction id and its timeout.
 */
public final class PendingPayment {

    public final MainHandler owner;
    public final MethodResult result;
    public final String transaction;
    public final Runnable timeout;

    public PendingPayment(MainHandler owner, MethodResult result, String transaction, Runnable timeout) {
        this.owner = owner;
        this.result = result;
        this.transaction = transaction;
        this.timeout = timeout;
    }
}
