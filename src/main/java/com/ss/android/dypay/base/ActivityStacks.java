/*
 * Holds the shared activity Stack, which StackFactory creates on first access.
 */
package com.ss.android.dypay.base;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ActivityStacks {
    public static final Lazy ACTIVITY_STACK_HOLDER = LazyKt.lazy(StackFactory.FACTORY);
}
