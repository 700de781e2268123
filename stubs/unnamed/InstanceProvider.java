package unnamed;

/** Stand-in for a dependency-injection provider (javax.inject.Provider). */
public interface InstanceProvider {
    Object get();
}
