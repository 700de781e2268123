package unnamed;

/**
 * Hides the loader when Douyin says it has shown its page.
 */
public final class LauncherAction implements Runnable {
    private final PayLauncher launcher;

    public LauncherAction(PayLauncher launcher, int kind) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (launcher.loginWaiter != null) {
            launcher.loginWaiter.dismiss();
        }
    }
}
