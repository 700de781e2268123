/*
 * A Dialog built with an explicit theme, exposing a mutable contentView field for callers to set.
 */
package com.ss.android.dypay.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class CashierDialog extends Dialog {
    public View contentView;

    public CashierDialog(Context context, int themeId) {
        super(context, themeId);
    }
}
