package unnamed;

/** Stands for kotlin's CoroutineStackFrame: a continuation that names its caller frame. */
public interface CoroutineFrame {
    CoroutineFrame getCallerFrame();
}
