/*
 * Reads the merchant config through the launcher's pay state, reopens the cashier marked as coming
 * from the cache, then closes the login waiter if there is one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Continue-pay with a fresh cached config: reopens the H5 cashier from it.
 */
public final class RetrySuccessAction implements Function0 {
    private final PayLauncher launcher;

    public RetrySuccessAction(PayLauncher launcher, int kind) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        CashierConfig config = launcher.payState.config();
        // config() is null when no payInfo is set or the cache gives none; the cashier is then
        // reopened with a null H5 fallback.
        launcher.reopenCashier(ConfigSource.CACHE, config != null ? config.h5Fallback : null);
        if (launcher.loginWaiter != null) {
            launcher.loginWaiter.dismiss();
        }
        return Unit.INSTANCE;
    }
}
