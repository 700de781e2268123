/*
 * A confirmation dialog over a DyPayH5Activity. It inflates dypay_dialog_layout in a transparent,
 * content-sized window, and draws the title and confirm text with a fill-and-stroke paint. It
 * wires the cancel button to DialogButtonListener case 0 and the confirm button to case 1. Those
 * listeners reach the activity through host.state, so host must hold that activity.
 */
package com.ss.android.dypay.views;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ss.android.dypay.R;
import com.ss.android.dypay.activity.DyPayH5Activity;
import com.ss.android.dypay.activity.PayResultCallback;

public final class PayConfirmDialog extends Dialog {
    public final PayResultCallback host;
    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;

    public PayConfirmDialog(DyPayH5Activity activity, PayResultCallback host) {
        super(activity);
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, since Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dypay_dialog_layout);
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background plus wrap-content width and height make the window
            // only as large as the laid-out content, with no default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams window_attributes = window.getAttributes();
            window_attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window_attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(window_attributes);
        }

        titleView = findViewById(R.id.dy_pay_dialog_title);
        cancelButton = findViewById(R.id.dy_pay_op_cancel);
        confirmButton = findViewById(R.id.dy_pay_op_confirm);
        TextView title = titleView;
        if (title != null) {
            // A 1-pixel stroke drawn over the fill thickens the glyphs into a faux bold.
            title.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title.getPaint().setStrokeWidth(1.0f);
        }

        TextView confirm = confirmButton;
        if (confirm != null) {
            confirm.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            confirm.getPaint().setStrokeWidth(1.0f);
        }

        TextView cancel = cancelButton;
        // Views missing from the layout leave their fields null and are skipped here, so no
        // listener is attached to them.
        if (cancel != null) {
            cancel.setOnClickListener(new DialogButtonListener(0, this));
        }

        TextView confirm2 = confirmButton;
        if (confirm2 != null) {
            confirm2.setOnClickListener(new DialogButtonListener(1, this));
        }
    }
}
