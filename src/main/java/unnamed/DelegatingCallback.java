package unnamed;

import com.ss.android.dypay.utils.ActivityResultListener;

/**
 * Carries a delegate; kind tells the holders which.
 */
public final class DelegatingCallback implements ActivityResultListener {
    public final int kind;
    public final Object delegate;

    public DelegatingCallback(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
