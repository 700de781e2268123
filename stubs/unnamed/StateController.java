package unnamed;

/** Stand-in for a view-state controller of a UI library. */
public class StateController {
    public Registry registry;
    public boolean dirty;

    public void refresh() {
    }
}
