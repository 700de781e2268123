package com.ss.android.dypay.miniapplog.schedule;

/**
 * Back-off steps after failed runs, in milliseconds.
 */
public final class RetryIntervals {
    public static final long[] configSteps = {30000L, 60000L, 300000L, 1800000L};

    private RetryIntervals() {
    }
}
