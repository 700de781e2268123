package unnamed;

/** Stand-in for the coroutine suspension marker (kotlin.coroutines.intrinsics COROUTINE_SUSPENDED). */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
