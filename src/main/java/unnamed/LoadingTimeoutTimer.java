package unnamed;

import android.os.CountDownTimer;

/**
 * Hides the loader when Douyin has not answered within the timeout.
 */
public final class LoadingTimeoutTimer extends CountDownTimer {
    private final LoadingController loader;

    public LoadingTimeoutTimer(LoadingController loader, long millis) {
        super(millis, millis);
        this.loader = loader;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        loader.dismiss();
    }
}
