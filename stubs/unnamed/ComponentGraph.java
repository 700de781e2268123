package unnamed;

import javax.inject.Provider;

/** Stand-in for the Dagger component of Google's datatransport runtime. */
public final class ComponentGraph {
    public Provider rootProvider;
    public ContextHolder contextHolder;
    public Provider contextBoundProvider;
    public SingleFactory contextFactory;
    public Provider combinedProvider;
    public Provider mainProvider;
}
