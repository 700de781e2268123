package com.ss.android.dypay.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The duplicate-order guard: its lock, and the time of the last launch that passed per
 * appId+merchantId.
 */
public final class OrderThrottle {
    public static final OrderThrottle LOCK = new OrderThrottle();
    public static final Map<String, Long> lastPassTime = new HashMap<>();

    private OrderThrottle() {
    }
}
