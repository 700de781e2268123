package unnamed;

/** Stand-in for media3's Player. */
public interface PlayerHandle {
}
