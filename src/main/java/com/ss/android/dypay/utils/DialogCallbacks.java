/*
 * Callbacks for a dialog's primary and secondary actions.
 */
package com.ss.android.dypay.utils;

public interface DialogCallbacks {
    void onPrimaryAction();

    void onSecondaryAction();
}
