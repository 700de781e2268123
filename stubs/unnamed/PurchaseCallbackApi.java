// Stand-in for Flutter in_app_purchase_android plug-in internals: the pigeon callback API (bus and codec) (library internals).
package unnamed;

import kotlin.Lazy;

public class PurchaseCallbackApi {

    public static Lazy codec;
    public MessageBus messenger;
}
