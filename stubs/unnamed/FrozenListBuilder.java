// Stand-in for Guava ImmutableList.Builder (builds an ImmutableSequence) (library internals).
package unnamed;

public class FrozenListBuilder {

    private final java.util.List items = new java.util.ArrayList();

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ImmutableSequence build() {
        return ImmutableSequence.copyOf(items);
    }
}
