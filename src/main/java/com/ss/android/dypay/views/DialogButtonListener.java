/*
 * A click listener whose action is chosen by index: 0 and 1 act on a PayConfirmDialog, and any
 * other index acts on a DyPayH5Activity.
 */
package com.ss.android.dypay.views;

import android.view.View;

import com.ss.android.dypay.activity.DyPayH5Activity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public DialogButtonListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int i = index;
        Object owner = target;
        switch (i) {
            // Cancel path: finishes the host activity, reports a close event, then dismisses the
            // dialog.
            case 0:
                PayConfirmDialog dialog = (PayConfirmDialog)owner;
                DyPayH5Activity activity = (DyPayH5Activity)dialog.host.state;
                activity.finish();
                DyPayH5Activity.reportEvent(activity, "close", null, 6);
                dialog.dismiss();
                return;
            // Confirm path: reports retain_click with confirm and only dismisses, leaving the
            // activity open.
            case 1:
                PayConfirmDialog dialog2 = (PayConfirmDialog)owner;
                DyPayH5Activity.reportEvent((DyPayH5Activity)dialog2.host.state, "retain_click", "confirm", 4);
                dialog2.dismiss();
                return;

            // Treats the target as the activity itself and delegates to its back handling.
            default:
                ((DyPayH5Activity)owner).onBackPressed();
                return;
        }
    }
}
