package unnamed;

/** Stands for kotlin's suspend-function frame: a continuation that is also a stack frame. */
public interface FrameContinuation extends CoroutineContinuation, CoroutineFrame {
}
