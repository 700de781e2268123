/*
 * A one-argument Kotlin lambda whose behaviour is chosen by index, with owner and callback
 * reinterpreted for each case. Index 0 shows a loaded drawable, starting it when animated, or else
 * falls back. Index 1 forwards a success flag. Index 2 records a monitored start code on a
 * PayLauncher and, on API 34 and up, removes the result monitor from the host activity's
 * Instrumentation. Any other index opens a cashier page through a FailureCallback, with the mode
 * and parameters chosen by a boolean.
 */
package com.ss.android.dypay.views;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.ss.android.dypay.activity.DyPayEntranceActivity;
import com.ss.android.dypay.utils.DyActivityResultMonitor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import unnamed.CashierConfig;
import unnamed.ConfigSource;
import unnamed.FailureCallback;
import unnamed.H5Config;
import unnamed.PayHostHolder;
import unnamed.ImageFallback;
import unnamed.PayLauncher;
import unnamed.TriggerFrom;
import unnamed.PaySuccessHandler;

public final class CashierActionLambda extends Lambda implements Function1 {
    public final int index;
    public final Object owner;
    public final Object callback;

    /**
     * Callers must pair each index with the matching owner and callback types, because every case
     * casts them without checks.
     */
    public CashierActionLambda(int index, Object owner, Object callback) {
        super(1);
        this.index = index;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        final int i = index;
        final Object owner = this.owner;
        final Object callback = this.callback;
        switch (i) {
            case 0:
                Drawable drawable = (Drawable) value;
                // A null drawable and a non-animated one both end in showFallback, so only
                // animated images are displayed.
                if (drawable != null) {
                    // The animation is started even when the holder's image view is null.
                    if (drawable instanceof AnimatedImageDrawable) {
                        ImageView imageView = ((AnimatedImageHolder)owner).imageView;
                        if (imageView != null) {
                            imageView.setImageDrawable(drawable);
                        }
                        ((AnimatedImageDrawable)drawable).start();
                    } else {
                        ((ImageFallback)callback).showFallback();
                    }

                    return Unit.INSTANCE;
                } else {
                    ((ImageFallback)callback).showFallback();

                    return Unit.INSTANCE;
                }
            case 1:
                Boolean success = (Boolean) value;
                // Unboxes the flag, so a null Boolean throws NullPointerException here.
                if (success) {
                    ((PaySuccessHandler)owner).onSuccess();
                }
                // The callback is optional and receives the flag whether it is true or false,
                // after onSuccess has run for true.
                Function1 nestedCallback = (Function1)callback;
                if (nestedCallback != null) {
                    nestedCallback.invoke(success);
                }


                return Unit.INSTANCE;
            case 2:
                int resultCode = ((Number)value).intValue();
                PayLauncher payLauncher = (PayLauncher)owner;
                // monitorInfo stores both values as strings (code 5 becomes "5"), while the JSON
                // event below carries the code as a number.
                payLauncher.monitorInfo = MapsKt.mapOf(new Pair[]{
                    new Pair("code", String.valueOf(resultCode)),
                    new Pair("trigger", ((TriggerFrom)callback).value)
            });
                JSONObject codeJson = new JSONObject();
                try {
                    codeJson.put("code", resultCode);
                } catch (Exception ignored) {
                }
                JSONObject triggerJson = new JSONObject();
                try {
                    triggerJson.put("trigger", ((TriggerFrom)callback).value);
                } catch (Exception ignored) {
                }
                PayLauncher.trackMiddlePage(payLauncher, "monitor_start_callback", codeJson, triggerJson, 2);

                // Below API 34 (UPSIDE_DOWN_CAKE) no monitor removal is attempted here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PayHostHolder hostHolder = payLauncher.hostHolder;
                    if (hostHolder != null) {
                        Reference reference = (WeakReference)hostHolder.activityRef;
                        if (reference != null) {
                            DyPayEntranceActivity hostActivity = (DyPayEntranceActivity)reference.get();
                            // Needs a still-live host activity and a registered monitor; a cleared
                            // weak reference skips removal.
                            if (hostActivity != null && hostHolder.resultMonitor != null) {
                                // Reads Activity.mInstrumentation by reflection and caches it in
                                // the holder. A failed lookup, or a value that is not an
                                // Instrumentation, caches null, so the lookup is retried on the
                                // next call.
                                if (hostHolder.instrumentation == null) {
                                    Object host;
                                    try {
                                        Field mInstrumentation = Activity.class.getDeclaredField("mInstrumentation");
                                        mInstrumentation.setAccessible(true);
                                        host = mInstrumentation.get(hostActivity);
                                        if (!(host instanceof Instrumentation)) {
                                            host = null;
                                        }
                                    } catch (Throwable ignored) {
                                        host = null;
                                    }

                                    hostHolder.instrumentation = host;
                                }

                                Instrumentation hostInstrumentation = (Instrumentation)hostHolder.instrumentation;
                                // removeMonitor is skipped when no Instrumentation could be
                                // obtained.
                                if (hostInstrumentation != null) {
                                    hostInstrumentation.removeMonitor((DyActivityResultMonitor)hostHolder.resultMonitor);
                                }
                            }
                        }
                    }
                }

                return Unit.INSTANCE;

            default:
                // True selects SYNC_NET with the cached config's h5Fallback, which stays null when
                // there is no config. False selects REVEAL with a fixed H5Config for the cashdesk
                // page.
                boolean fastEntrance = (Boolean) value;
                ConfigSource mode = fastEntrance ? ConfigSource.SYNC_NET : ConfigSource.REVEAL;
                Object params = null;
                if (fastEntrance) {
                    CashierConfig state = ((PayLauncher)owner).payState.config();
                    if (state != null) {
                        params = state.h5Fallback;
                    }
                } else {
                    params = new H5Config(1, "https://cashier.example/pay-cashdesk/h5-ssr/open-v0.html?hide_title_bar=1&disable_bounce=1&trans_status_bar=1");
                }

                ((FailureCallback)callback).open(mode, params);
                return Unit.INSTANCE;
        }
    }
}
