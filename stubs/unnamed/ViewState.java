package unnamed;

/** Stand-in for a view state of a UI library. */
public final class ViewState {
    public StateController controller;
    public String title;
}
