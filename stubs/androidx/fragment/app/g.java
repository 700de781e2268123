package androidx.fragment.app;

/** Stand-in for androidx.fragment's (R8-named) transition info. */
public final class g {
    public boolean o;
}
