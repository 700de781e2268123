/*
 * Receives WeChat Pay callback intents and hands each to the SDK, which calls back onReq or onResp
 * here, and then finishes. For a payment response, it first reports an outcome and the transaction
 * to PayResultReporter. It then brings the app task whose base activity is MainActivity to the
 * front, or starts MainActivity in a new task when no such task exists.
 */
package com.cyteza.mowo.wxapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.cyteza.mowo.BuildConfig;
import com.cyteza.mowo.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.Intrinsics;

import unnamed.PayResultReporter;

/**
 * 微信支付回调入口：上报支付结果后把 MainActivity 所在任务切回前台。
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = BuildConfig.WX_APP_ID;

    public final void handleWxIntent(Intent intent) {
        try {
            WXAPIFactory.createWXAPI(this, WX_APP_ID, true).handleIntent(intent, this);
        } catch (Exception e) {
            return;
        } finally {
            // Runs after the catch returns as well, so a failed dispatch still closes the
            // activity.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWxIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWxIntent(intent);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Other response types are ignored and nothing is reported.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;

        String result = resp.transaction;
        String step;
        // errCode 0 maps to returned and -2 maps to cancelled; any other code, e.g. -1, maps to
        // failed.
        switch (resp.errCode) {
            case 0:
                step = "returned";
                break;
            case -2:
                step = "cancelled";
                break;
            default:
                step = "failed";
                break;
        }
        PayResultReporter.report(step, result);

        ActivityManager am = getSystemService(ActivityManager.class);
        ActivityManager.AppTask alive = null;
        // getAppTasks lists only this app's own tasks, and the first one based on MainActivity is
        // used.
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ComponentName baseActivity = task.getTaskInfo().baseActivity;
            String className = baseActivity != null ? baseActivity.getClassName() : null;
            if (Intrinsics.areEqual(className, MainActivity.class.getName())) {
                alive = task;
                break;
            }
        }
        if (alive != null) {
            alive.moveToFront();
        } else {
            // With no such task, MainActivity starts in a new task; SINGLE_TOP avoids a second
            // copy if it already sits on top.
            startActivity(
                    new Intent(this, MainActivity.class)
                            .addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
            );
        }
    }
}
