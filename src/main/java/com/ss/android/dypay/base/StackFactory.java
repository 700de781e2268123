package com.ss.android.dypay.base;

import java.util.Stack;

import unnamed.ImageTask;
import unnamed.LambdaBase;

/**
 * Each get builds a new, empty Stack. ActivityStacks passes it as the factory of its holder.
 */
public final class StackFactory extends LambdaBase
        implements ImageTask {
    public static final StackFactory FACTORY = new StackFactory(0);

    public StackFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new Stack();
    }
}
