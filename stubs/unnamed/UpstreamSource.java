package unnamed;

/** Stand-in for the upstream flow of a flow operator (kotlinx.coroutines Flow). */
public interface UpstreamSource extends SuspendSource {
}
