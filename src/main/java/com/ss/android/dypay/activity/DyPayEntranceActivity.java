package com.ss.android.dypay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.dypay.R;
import com.ss.android.dypay.base.DyPayGlobals;
import com.ss.android.dypay.miniapplog.DeepLinkStore;
import com.ss.android.dypay.utils.AwemeAvailability;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import unnamed.CashierConfig;
import unnamed.ConfigSource;
import unnamed.DyPayLogger;
import unnamed.LoadingController;
import unnamed.LoginOptResolver;
import unnamed.PayHostHolder;
import unnamed.PayInfoData;
import unnamed.PayLauncher;
import unnamed.PayState;
import unnamed.ReceiverListener;
import unnamed.TimerEventSender;
import unnamed.TriggerFrom;

/**
 * The translucent page a pay runs in: it opens Douyin (request 2000) or, with no Douyin app, the
 * H5 cashier (request 3000), and hands what comes back to the launcher.
 */
public final class DyPayEntranceActivity extends BaseActivity implements ReceiverListener {
    public static final int DOUYIN_REQUEST_CODE = 2000;

    public PayLauncher launcher;

    @Override
    public int getLayoutId() {
        return R.layout.dypay_activity_entrance_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        PayState state = new PayState();
        state.payInfoData = new PayInfoData(getIntent().getStringExtra("payInfo"));
        state.appStatus = DeepLinkStore.availability(this);
        launcher = new PayLauncher(this, state);
        PayHostHolder host = new PayHostHolder();
        host.activityRef = new WeakReference<>(this);
        host.statusPoller = new TimerEventSender();
        host.resultListener = this;
        launcher.hostHolder = host;
        launcher.loginWaiter = new LoadingController(this);
        launcher.loginOptHolder = new LoginOptResolver(new WeakReference<>(this), new WeakReference<>(state));
        if (state.appStatus != AwemeAvailability.UNAVAILABLE) {
            launcher.launchPayIntent(TriggerFrom.FIRST_LAUNCH, launcher.resolveAppAvailability());
        } else {
            CashierConfig config = state.config();
            PayLauncher.handleUninstalled(launcher, config != null ? ConfigSource.CACHE : ConfigSource.UNKNOWN, config != null ? config.h5Fallback : null);
        }
    }

    /** Douyin or the H5 page came back: with a result it ends the pay, without one from Douyin it continues in H5. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DOUYIN_REQUEST_CODE && data == null) {
            launcher.retryPay();
        } else if (requestCode == DOUYIN_REQUEST_CODE || requestCode == 3000) {
            launcher.onPayResult(data);
        }
    }

    /** Back on this page ends the pay with the cancel answer. */
    @Override
    public void onBackPressed() {
        launcher.finishWithResult("1", "", "");
    }

    @Override
    public void onResult(int code, Bundle data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (Exception ignored) {
        }
        DyPayLogger.reportEvent(DyPayGlobals.current, "out_wallet_cashier_open_dy_callback", json);
    }
}
