/*
 * Reacts to result code 0 by posting a LauncherAction built with argument 0 to the launcher
 * activity's UI thread. It then clears its weak reference, so later results are ignored. If the
 * reference was never set or the launcher was collected, it does nothing.
 */
package com.ss.android.dypay.activity.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

import unnamed.LauncherAction;
import unnamed.PayLauncher;

public final class CloseResultReceiver extends ResultReceiver {
    public WeakReference launcherRef;

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        WeakReference weakRef = this.launcherRef;
        if (weakRef != null) {
            PayLauncher payLauncher = (PayLauncher) weakRef.get();
            if (payLauncher == null) {
                return;
            }

            // Other result codes are ignored and leave the reference in place.
            if (resultCode == 0) {
                try {
                    payLauncher.activity.runOnUiThread(new LauncherAction(payLauncher, 0));
                } catch (Throwable th) {
                    th.getStackTrace();
                }
                // The reference is cleared even when posting the action threw.
                weakRef.clear();
            }
        }
    }

    public CloseResultReceiver(Handler handler) {
        super(handler);
    }
}
