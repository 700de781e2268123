package unnamed;

/** Stands for the dependency-injection Provider (javax.inject style) that SingletonProvider wraps. */
public interface Provider {
    Object get();
}
