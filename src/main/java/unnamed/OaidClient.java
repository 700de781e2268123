package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's OAID client: picks the vendor source by manufacturer and asks it through
 * {@link VendorOaidRequester}; {@link #release()} drops a lookup that is still waiting.
 */
public final class OaidClient implements OaidCallback {

    private final Context context;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String oaid;

    public OaidClient(Context context) {
        this.context = context;
    }

    /** The vendor type of {@link VendorOaidRequester} for this device's manufacturer. */
    static int vendorType(String manufacturer) {
        switch (manufacturer.toUpperCase(Locale.ROOT)) {
            case "ASUS":
                return 1;
            case "FREEMEOS":
            case "SSUI":
                return 3;
            case "MEIZU":
                return 6;
            case "360":
            case "QIKU":
                return 0;
            default:
                return 4;
        }
    }

    /** Looks the OAID up and waits for it; null when the source fails or the lookup is released. */
    public String fetch() throws InterruptedException {
        new VendorOaidRequester(context, vendorType(Build.MANUFACTURER)).fetchOaid(this);
        done.await(30, TimeUnit.SECONDS);
        return oaid;
    }

    public void release() {
        ServiceBinder.unbindPending(context);
        done.countDown();
    }

    @Override
    public void onOaid(String oaid) {
        this.oaid = oaid;
        done.countDown();
    }

    @Override
    public void onError(Exception error) {
        done.countDown();
    }
}
