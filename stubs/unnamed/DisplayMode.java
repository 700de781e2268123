package unnamed;

/** Stand-in for a display mode of a UI library. */
public final class DisplayMode {
}
