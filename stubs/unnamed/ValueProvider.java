package unnamed;

/** Stand-in for a Dagger provider (javax.inject.Provider) of Google's datatransport runtime component. */
public interface ValueProvider {
    Object get();
}
