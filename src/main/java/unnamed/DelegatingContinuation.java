package unnamed;

/**
 * Resumption is forwarded to the delegate, but this object reports its own context. The delegate
 * also serves as the caller frame.
 */
public final class DelegatingContinuation implements CoroutineContinuation, CoroutineFrame {

    public final FrameContinuation delegate;
    public final CoroutineContextData context;

    public DelegatingContinuation(FrameContinuation delegate, CoroutineContextData context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineFrame getCallerFrame() {
        return delegate;
    }

    @Override
    public CoroutineContextData getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object o) {
        delegate.resumeWith(o);
    }
}
