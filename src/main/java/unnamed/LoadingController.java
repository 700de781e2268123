/*
 * Controls the entrance activity's loading overlay. show makes the overlay visible and passes the
 * breathing drawable to CashierActionLambda, with this object as both holder and fallback.
 * showFallback swaps in the static circle image. dismiss cancels a pending LoadingTimeoutTimer and
 * hides the view. The activity is held weakly, so show and dismiss leave the view alone once the
 * activity is gone.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.dypay.R;
import com.ss.android.dypay.views.AnimatedImageHolder;
import com.ss.android.dypay.views.CashierActionLambda;

import java.lang.ref.WeakReference;

/**
 * The loading overlay of the entrance activity (dy_pay_loading_view).
 */
public final class LoadingController extends AnimatedImageHolder implements ImageFallback {
    public Object activityRef;
    public Object timeoutTimer;

    public LoadingController(Activity activity) {
        // Weak so the controller does not keep a finished activity alive.
        this.activityRef = new WeakReference<>(activity);
        this.imageView = (ImageView) activity.findViewById(R.id.dy_pay_iv_loading);
    }

    public long timeoutMillis() {
        return 5000L;
    }

    public void show() {
        View view = view();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            Drawable drawable = view.getContext().getDrawable(R.drawable.dypay_icon_loading_breathe_default);
            new CashierActionLambda(0, this, this).invoke(drawable);
        }
    }

    public void dismiss() {
        // The instanceof check also passes over a null timer.
        if (timeoutTimer instanceof LoadingTimeoutTimer) {
            ((LoadingTimeoutTimer) timeoutTimer).cancel();
        }
        View view = view();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFallback() {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.dypay_icon_loading_circle);
        }
    }

    private View view() {
        // The view is looked up on every call rather than cached, so it follows the activity's
        // current layout.
        Activity activity = (Activity) ((WeakReference) activityRef).get();
        return activity != null ? activity.findViewById(R.id.dy_pay_loading_view) : null;
    }
}
