/*
 * Immutable holder for a single Delegate reference that is set at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate, int kind) {
        this.delegate = delegate;
    }
}
