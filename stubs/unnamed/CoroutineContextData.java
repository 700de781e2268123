package unnamed;

/** Stands for kotlin.coroutines.CoroutineContext, the context a continuation reports. */
public interface CoroutineContextData {
}
