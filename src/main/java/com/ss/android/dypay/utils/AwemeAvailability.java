/*
 * Availability states: three AWEME variants, plus UNAVAILABLE when none applies.
 */
package com.ss.android.dypay.utils;

public enum AwemeAvailability {
    AWEME_AVAILABLE,
    AWEME_LITE_AVAILABLE,
    AWEME_HOTSOON_AVAILABLE,

    UNAVAILABLE
}
