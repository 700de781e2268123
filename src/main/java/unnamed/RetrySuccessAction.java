package unnamed;

/**
 * Continue-pay with a fresh cached config: reopens the H5 cashier from it.
 */
public final class RetrySuccessAction implements ImageTask {
    private final PayLauncher launcher;

    public RetrySuccessAction(PayLauncher launcher, int kind) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        CashierConfig config = launcher.payState.config();
        launcher.reopenCashier(ConfigSource.CACHE, config != null ? config.h5Fallback : null);
        if (launcher.loginWaiter != null) {
            launcher.loginWaiter.dismiss();
        }
        return UnitValue.INSTANCE;
    }
}
