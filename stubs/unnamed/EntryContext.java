package unnamed;

/** Stand-in for the context of a map-entry processor. */
public class EntryContext {
}
