/*
 * A no-argument Kotlin lambda that calls one of two DialogCallbacks methods, chosen by index, and
 * returns Unit.
 */
package com.ss.android.dypay.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogActionLambda extends Lambda implements Function0 {
    public final int index;
    public final DialogCallbacks dialog;

    public DialogActionLambda(DialogCallbacks dialog, int index) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        final int i = index;
        final DialogCallbacks dialog = this.dialog;
        Unit unit = Unit.INSTANCE;
        // Only index 0 maps to onPrimaryAction; every other value, including negatives, falls
        // through to onSecondaryAction.
        switch (i) {
            case 0:
                dialog.onPrimaryAction();
                return unit;

            default:
                dialog.onSecondaryAction();
                return unit;
        }
    }
}
