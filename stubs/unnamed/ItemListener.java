// Stand-in for a counted work queue listener of a bundled library (library internals).
package unnamed;

public interface ItemListener {

    void register(QueuedItem item);
}
