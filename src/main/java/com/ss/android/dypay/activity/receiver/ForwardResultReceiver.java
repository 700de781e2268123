/*
 * Forwards every result code and bundle to the ReceiverListener of the launcher's host holder,
 * reaching the launcher through a weak reference. Code 1000 also sets the launcher's suppressToast
 * flag. If the reference, launcher, holder or listener is missing, it returns quietly, and any
 * throwable is swallowed. The reference is never cleared, so repeated results are each forwarded.
 */
package com.ss.android.dypay.activity.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

import unnamed.PayHostHolder;
import unnamed.PayLauncher;
import unnamed.ReceiverListener;

public final class ForwardResultReceiver extends ResultReceiver {
    public WeakReference launcherRef;

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        WeakReference weakRef = this.launcherRef;
        if (weakRef == null) {
            return;
        }

        PayLauncher payLauncher = (PayLauncher) weakRef.get();
        if (payLauncher != null) {
            try {
                PayHostHolder hostHolder = payLauncher.hostHolder;
                // This runs before the listener check, so code 1000 sets suppressToast even when
                // no listener is attached.
                if (hostHolder != null && resultCode == 1000) {
                    payLauncher.suppressToast = true;
                }
                if (hostHolder == null) {
                    return;
                }

                ReceiverListener callback = (ReceiverListener) hostHolder.resultListener;
                if (callback == null) {
                    return;
                }

                callback.onResult(resultCode, bundle);
            } catch (Throwable th) {
                th.getStackTrace();
            }
        }
    }

    public ForwardResultReceiver(Handler handler) {
        super(handler);
    }
}
