// Stand-in for Flutter in_app_purchase_android plug-in internals: UserChoiceDetails.Product (library internals).
package unnamed;

public class ChoiceProduct {

    public String id;
    public String offerToken;
    public String type;
}
