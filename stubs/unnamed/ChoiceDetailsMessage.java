// Stand-in for Flutter in_app_purchase_android plug-in internals: the pigeon user-choice message (library internals).
package unnamed;

public class ChoiceDetailsMessage {

    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final java.util.List products;

    public ChoiceDetailsMessage(String originalExternalTransactionId, String externalTransactionToken, java.util.List products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }
}
