// Stand-in for Guava ImmutableList as media3 uses it (library internals).
package unnamed;

public class FrozenCollection extends java.util.AbstractList {

    final java.util.List items;

    FrozenCollection(java.util.List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
