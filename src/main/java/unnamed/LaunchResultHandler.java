package unnamed;

import com.ss.android.dypay.utils.DialogCallbacks;

/**
 * Told whether the Douyin launch started: started runs the launcher's started step, not started
 * goes on to the continue-pay path.
 */
public final class LaunchResultHandler implements DialogCallbacks {
    private final PayLauncher launcher;
    private final TriggerFrom trigger;

    public LaunchResultHandler(PayLauncher launcher, TriggerFrom trigger, int kind) {
        this.launcher = launcher;
        this.trigger = trigger;
    }

    @Override
    public void onPrimaryAction() {
        PayLauncher.onActivityStarted(launcher, trigger);
    }

    @Override
    public void onSecondaryAction() {
        launcher.retryPay();
    }
}
