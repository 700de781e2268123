// Stand-in for Flutter in_app_purchase_android plug-in internals: Play Billing UserChoiceDetails (library internals).
package unnamed;

public class ChoiceDetails {

    public Object json;
    public Object products;
}
