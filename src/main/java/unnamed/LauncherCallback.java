package unnamed;

import android.content.Intent;

import com.ss.android.dypay.utils.DetectionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 fills the pay intent; kind 1 takes the result of the top-activity poll and keeps the page
 * that came up in place of Douyin.
 */
public final class LauncherCallback implements Function1 {
    private final PayLauncher launcher;
    private final int kind;

    public LauncherCallback(PayLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    public void accept(Intent intent) {
        invoke(intent);
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            PayLauncher.fillIntentExtras(launcher, (Intent) value);
        } else {
            DetectionResult result = (DetectionResult) value;
            if (result.isDetected && result.topComponent != null) {
                launcher.unexpectedPage = result.topComponent.flattenToString();
            }
        }
        return Unit.INSTANCE;
    }
}
