// Stand-in for Flutter in_app_purchase_android plug-in internals: the pigeon product message (library internals).
package unnamed;

public class ProductMessage {

    public final ProductKind kind;

    public ProductMessage(String id, String offerToken, ProductKind kind) {
        this.kind = kind;
    }
}
