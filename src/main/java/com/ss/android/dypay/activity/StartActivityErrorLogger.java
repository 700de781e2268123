package com.ss.android.dypay.activity;

import unnamed.DyPayLogger;
import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitValue;

/**
 * Logs a failed activity start. Mode 0 tags the message as the default path, and any other mode as
 * the continue-pay path.
 */
public final class StartActivityErrorLogger extends LambdaBase implements UnaryFunction {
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
                // Throws NullPointerException for a null message before anything is logged.
                message.getClass();
                DyPayLogger.log("start_activity_exception: " + message + " with h5 intent by default");

                return UnitValue.INSTANCE;
            }
            default: {
                String message = (String) obj;
                message.getClass();
                DyPayLogger.log("start_activity_exception: " + message + " with h5 intent by continue pay");

                return UnitValue.INSTANCE;
            }
        }
    }
}
