package unnamed;

/** Stand-in for a dependency-injection provider (javax.inject.Provider). */
public interface ValueSupplier {
    Object get();
}
