// Stand-in for Guava ImmutableList.builder() (library internals).
package unnamed;

public final class FrozenList {

    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
