// Stand-in for Flutter in_app_purchase_android plug-in internals: the product type enum (library internals).
package unnamed;

public enum ProductKind {
    INAPP, SUBS
}
