package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for kotlin's suspend-function frame: a continuation that is also a stack frame. */
public interface FrameContinuation extends Continuation, CoroutineFrame {
}
