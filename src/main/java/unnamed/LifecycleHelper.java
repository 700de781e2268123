/*
 * Attaches lifecycle reporting to plain Activities. bindLifecycleObserver forwards an event only
 * when the activity's lifecycle is a LifecycleTracker. injectReportFragment adds the reporting
 * fragment at most once per activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
    public static void bindLifecycleObserver(Activity activity, LifecycleEventType event) {
        // A null event throws NullPointerException here, even when the activity has no lifecycle
        // to notify.
        event.getClass();
        if (activity instanceof LifecycleProvider) {
            LifecycleBase lifecycle = ((LifecycleProvider) activity).getLifecycle();
            if (lifecycle instanceof LifecycleTracker) {
                ((LifecycleTracker) lifecycle).handleEvent(event);
            }
        }
    }

    public static void injectReportFragment(Activity activity) {
        // From API level 29, lifecycle callbacks are also registered on the activity; the fragment
        // below is added on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportingFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportingFragment.LifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps a repeated call from adding a second reporting fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new ReportingFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Running pending transactions at once commits the add now, so an immediate second
            // call already finds the tag.
            fragmentManager.executePendingTransactions();
        }
    }
}
