/*
 * Bundles a context, a target package set, a result callback, a main-thread Handler, an attempt
 * counter and a pause flag, with no behaviour of its own.
 */
package com.ss.android.dypay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class EventDispatcher {
    public final Set targetPackages;
    public final Function1 resultCallback;
    public final Handler mainHandler;
    public final Context context;
    public int attemptCount;

    public EventDispatcher(Context context, Set targetPackages, Function1 resultCallback) {
        this.targetPackages = targetPackages;
        this.resultCallback = resultCallback;
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread built this object.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * Volatile, so a write on one thread is seen by reads on others without locking.
     */
    public volatile boolean paused;
}
