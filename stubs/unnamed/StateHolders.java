package unnamed;

/** Stand-in for a Kotlin state-flow factory (MutableStateFlow). */
public final class StateHolders {
    public static Object create(Object initial) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }
}
