/*
 * Activity result listener that only stores the object it is given; the kind argument is not kept.
 */
package unnamed;

import com.ss.android.dypay.utils.ActivityResultListener;

/**
 * Carries a delegate.
 */
public final class DelegatingCallback implements ActivityResultListener {
    public final Object delegate;

    public DelegatingCallback(int kind, Object delegate) {
        this.delegate = delegate;
    }
}
