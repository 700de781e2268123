package com.ss.android.dypay.base;

import unnamed.LazyHolder;

/**
 * Holds the shared stack of BaseActivity instances, which BaseActivity adds to and removes from.
 */
public abstract class ActivityStacks {
    public static final LazyHolder ACTIVITY_STACK_HOLDER = new LazyHolder(StackFactory.FACTORY);
}
