/*
 * Produces a saved-state Bundle by dispatching on kind to one of three owners. Kind 0 saves a
 * SavedComponent, kind 1 calls V on the held fragment-package object, and any other kind saves a
 * StateFragment.
 */
package unnamed;

import android.os.Bundle;

public final class BundleStateSaver implements BundleProvider {

    public final int kind;
    public final Object source;

    public BundleStateSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return SavedComponent.saveInstanceState((SavedComponent) source);
            case 1:
                return ((androidx.fragment.app.z) source).V();
            default:
                return StateFragment.saveInstanceState((StateFragment) source);
        }
    }
}
