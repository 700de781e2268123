/*
 * A one-argument Kotlin function that logs a start_activity_exception message and returns Unit.
 * The two shared instances differ only in the log's suffix: mode 0 ends with "by default", and any
 * other mode ends with "by continue pay".
 */
package com.ss.android.dypay.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.DyPayLogger;

public final class StartActivityErrorLogger extends Lambda implements Function1 {
    public static final StartActivityErrorLogger DEFAULT_MODE = new StartActivityErrorLogger(1, 0);
    public static final StartActivityErrorLogger CONTINUE_PAY_MODE = new StartActivityErrorLogger(1, 1);

    public final int mode;

    public StartActivityErrorLogger(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                String message = (String) obj;
                // A null message throws NullPointerException before anything is logged.
                message.getClass();
                DyPayLogger.log("start_activity_exception: " + message + " with h5 intent by default");

                return Unit.INSTANCE;
            }
            default: {
                String message = (String) obj;
                message.getClass();
                DyPayLogger.log("start_activity_exception: " + message + " with h5 intent by continue pay");

                return Unit.INSTANCE;
            }
        }
    }
}
