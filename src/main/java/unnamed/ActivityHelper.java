/*
 * Small helpers for the pay activities: a guarded start-for-result with optional callbacks, fade
 * or no transition, and map-to-JSON conversion.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.dypay.R;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Starts for result, then runs onStarted; a failed start gives its message to onError and runs
     * onFailed. Any of the three may be null.
     */
    public static void startForResult(Activity activity, Intent intent, int requestCode, Function0 onStarted, Function1 onError, Function0 onFailed) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            if (onError != null) {
                // String.valueOf turns a null message into the text "null".
                onError.invoke(String.valueOf(e.getMessage()));
            }
            if (onFailed != null) {
                onFailed.invoke();
            }
            return;
        }
        if (onStarted != null) {
            onStarted.invoke();
        }
    }

    public static void disableTransition(Activity activity) {
        // Zero for both animations turns the transition off.
        activity.overridePendingTransition(0, 0);
    }

    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.dy_pay_activity_fade_in_animation, R.anim.dy_pay_activity_fade_no_animation);
    }

    public static JSONObject toJson(Map map) {
        return new JSONObject(map);
    }
}
