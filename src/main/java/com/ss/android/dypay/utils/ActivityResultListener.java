/*
 * Empty interface used as the callback type that DyActivityResultMonitor stores and forwards to.
 */
package com.ss.android.dypay.utils;

public interface ActivityResultListener {
}
