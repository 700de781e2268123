/*
 * Coroutine helpers built on the job found in a context. checkCancellation throws the job's
 * cancellation exception when the context holds an inactive job, and a context with no job never
 * throws. invokeOnCancellation registers a completion handler directly on a JobSupportImpl, and
 * otherwise wraps the handler's invoke as a function reference.
 */
package unnamed;

public abstract class CoroutineUtils {
    public static final void checkCancellation(CoroutineContextRef context) {
        JobHandle job = (JobHandle) context.get(ContextKeys.JOB);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final DisposableRef invokeOnCancellation(JobHandle job, boolean immediately, CompletionHandlerImpl handler) {
        if (job instanceof JobSupportImpl) {
            return ((JobSupportImpl) job).invokeOnCompletionInternal(immediately, handler);
        }
        return job.invokeOnCompletion(handler.isOnCancelling(), immediately, new FunctionRef(1, handler, CompletionHandlerImpl.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 1));
    }
}
