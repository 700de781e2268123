// Stand-in for Flutter in_app_purchase_android plug-in internals: the pigeon user-choice message (library internals).
package unnamed;

public class ChoiceDetailsMessage {

    public ChoiceDetailsMessage(String originalExternalTransactionId, String externalTransactionToken, java.util.List products) {
    }
}
