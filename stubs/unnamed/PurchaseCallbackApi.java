// Stand-in for Flutter in_app_purchase_android plug-in internals: the pigeon callback API (bus and codec) (library internals).
package unnamed;

public class PurchaseCallbackApi {

    public static LazyHolder codec;
    public MessageBus messenger;
}
