/*
 * Continuation that carries its own coroutine context but passes every resumption to the wrapped
 * frame and reports that frame as its caller frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, CoroutineFrame {

    public final FrameContinuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(FrameContinuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineFrame getCallerFrame() {
        return delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object o) {
        delegate.resumeWith(o);
    }
}
