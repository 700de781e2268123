package unnamed;

/** Stand-in for an item of a UI library's view state. */
public interface StateItem {
    Snapshot getSnapshot();

    int getId();
}
