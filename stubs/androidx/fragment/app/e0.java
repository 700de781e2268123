package androidx.fragment.app;

/** Stand-in for androidx.fragment's (R8-named) special-effects operation. */
public final class e0 {
    public n c;
}
