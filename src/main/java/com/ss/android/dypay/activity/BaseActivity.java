/*
 * An abstract Activity base that pushes each instance onto the shared activity stack when it is
 * created and takes it off again on finish or destroy. onCreate runs its steps in a fixed order:
 * register, set the layout from getLayoutId, apply the immersive style, then call initData.
 * Subclasses therefore see the inflated layout, isLandscape and contentView already set when
 * initData runs.
 */
package com.ss.android.dypay.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Stack;

import unnamed.LayoutParamsUtils;
import unnamed.SystemBarUtils;

import com.ss.android.dypay.base.ActivityStacks;

public abstract class BaseActivity extends Activity {
    /**
     * True only when the display width in pixels exceeds its height, so a square display counts as
     * portrait; it is set in applyImmersiveStyle.
     */
    public boolean isLandscape;
    /**
     * The first child of the content frame if that child is a ViewGroup, otherwise null.
     */
    public ViewGroup contentView;

    public abstract void initData(Bundle bundle);
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((Stack) ActivityStacks.ACTIVITY_STACK_HOLDER.getValue()).add(this);

        // Must come before applyImmersiveStyle, which looks up the content frame's first child;
        // before this call the frame has no child.
        setContentView(getLayoutId());

        applyImmersiveStyle();
        initData(savedInstanceState);
    }

    public void applyImmersiveStyle() {
        int sdkVersion = Build.VERSION.SDK_INT;

        final Window window = getWindow();
        // Without this flag, Android ignores the transparent status bar color set on the next
        // line.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        final Resources resources = getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        isLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels;

        // Display cutout attributes exist only from API 28; the edited attributes are set back on
        // the window so they take effect.
        if (isLandscape && sdkVersion >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            LayoutParamsUtils.applyCutoutMode(lp);
            window.setAttributes(lp);
        }

        // Remember the first child of the content frame as the root layout
        final ViewGroup contentRoot = window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        ViewGroup viewGroup = null;
        if (contentRoot != null && contentRoot.getChildCount() > 0) {
            viewGroup = contentRoot;
        }
        // An empty content frame leaves contentView at its earlier value.
        if (viewGroup != null) {
            final View child = viewGroup.getChildAt(0);
            this.contentView = child instanceof ViewGroup ? (ViewGroup) child : null;
        }

        // The third argument is true in portrait and false in landscape.
        SystemBarUtils.adjustContent(this, contentView, !isLandscape);
    }

    @Override
    public void finish() {
        // Both finish and onDestroy remove the activity; Stack.remove on an absent element just
        // returns false, so the second removal is harmless.
        super.finish();
        ((Stack) ActivityStacks.ACTIVITY_STACK_HOLDER.getValue()).remove(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((Stack) ActivityStacks.ACTIVITY_STACK_HOLDER.getValue()).remove(this);
    }
}
