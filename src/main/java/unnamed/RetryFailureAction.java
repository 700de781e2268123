package unnamed;

/**
 * Continue-pay after the config fetch: reopens the H5 cashier with what the fetch gave.
 */
public final class RetryFailureAction implements FailureCallback {
    private final PayLauncher launcher;

    public RetryFailureAction(PayLauncher launcher, int kind) {
        this.launcher = launcher;
    }

    @Override
    public void open(ConfigSource mode, Object params) {
        launcher.reopenCashier(mode, (H5Config) params);
        if (launcher.loginWaiter != null) {
            launcher.loginWaiter.dismiss();
        }
    }
}
