package unnamed;

/** Stand-in for a snapshot of a UI library's view state. */
public class Snapshot {
}
