/*
 * A zero-argument function that returns a new, empty Stack; ActivityStacks' lazy holder calls it
 * once to create the shared stack.
 */
package com.ss.android.dypay.base;

import java.util.Stack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StackFactory extends Lambda
        implements Function0 {
    public static final StackFactory FACTORY = new StackFactory(0);

    public StackFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new Stack();
    }
}
