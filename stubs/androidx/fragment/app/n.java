package androidx.fragment.app;

/** Stand-in for androidx.fragment's (R8-named) Fragment. */
public class n {
    public Object getEnterTransitionCallback() {
        return null;
    }
}
