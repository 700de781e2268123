package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyteza.mowo.BuildConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The WeChat pay channel's state: the main-thread handler for its timeouts, the one payment that may
 * be pending, and the WeChat API (made on first use).
 */
public final class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static PendingPayment pending;
    public Function0 api;

    public MainHandler(Context context) {
        Context appContext = context.getApplicationContext();
        Lazy wxApi = LazyKt.lazy(() -> WXAPIFactory.createWXAPI(appContext, BuildConfig.WX_APP_ID, true));
        this.api = wxApi::getValue;
    }
}
