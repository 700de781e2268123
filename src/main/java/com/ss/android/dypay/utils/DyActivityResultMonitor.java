/*
 * An Instrumentation.ActivityMonitor that forwards the request code from onStartActivityResult to
 * its callback. That callback is expected to be a DelegatingCallback wrapping a
 * CashierActionLambda, whose index 2 case receives the code.
 */
package com.ss.android.dypay.utils;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import com.ss.android.dypay.views.CashierActionLambda;

import unnamed.DelegatingCallback;

@SuppressLint({"NewApi"})
public final class DyActivityResultMonitor
        extends android.app.Instrumentation.ActivityMonitor {

    private final ActivityResultListener callback;

    public DyActivityResultMonitor(ActivityResultListener callback) {
        super();
        this.callback = callback;
    }

    public final ActivityResultListener getCallback() {
        return this.callback;
    }

    @Override
    public Instrumentation.ActivityResult onStartActivity(Intent intent) {
        // A null intent throws NullPointerException here, before the default monitor logic runs.
        intent.getClass();
        return super.onStartActivity(intent);
    }

    @Override
    public final void onStartActivityResult(int requestCode, Bundle instanceState) {
        // 将结果码转交给回调
        ActivityResultListener cb = this.callback;
        // With no callback, nothing is forwarded; otherwise the casts require exactly the wrapper
        // and lambda types.
        if (cb != null) {
            ((CashierActionLambda) ((DelegatingCallback) cb).delegate).invoke(requestCode);
        }
    }

}
