package unnamed;

import android.app.Activity;

/**
 * The activity a channel handler works in.
 */
public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
