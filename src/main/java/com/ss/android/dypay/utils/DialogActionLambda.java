package com.ss.android.dypay.utils;

import unnamed.LambdaBase;
import unnamed.ImageTask;
import unnamed.UnitValue;

public final class DialogActionLambda extends LambdaBase implements ImageTask {
    public final int index;
    public final DialogCallbacks dialog;

    public DialogActionLambda(DialogCallbacks dialog, int index) {
        // Arity 0, so it is invoked with no arguments.
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        final int i = index;
        final DialogCallbacks dialog = this.dialog;
        UnitValue unit = UnitValue.INSTANCE;
        // Index 0 runs the primary action. Any other index, not only 1, runs the secondary one.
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
