package unnamed;

/** Stand-in for the Dagger component of Google's datatransport runtime. */
public final class ComponentGraph {
    public ValueProvider rootProvider;
    public ContextHolder contextHolder;
    public ValueProvider contextBoundProvider;
    public SingleFactory contextFactory;
    public ValueProvider combinedProvider;
    public ValueProvider mainProvider;
}
