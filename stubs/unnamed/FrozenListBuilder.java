// Stand-in for Guava ImmutableList.Builder (library internals).
package unnamed;

public class FrozenListBuilder {

    private final java.util.List items = new java.util.ArrayList();

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FrozenCollection build() {
        return new FrozenCollection(java.util.Collections.unmodifiableList(new java.util.ArrayList(items)));
    }
}
