package unnamed;

/** Stand-in for media3's camera-motion renderer. */
public final class MotionRenderer implements PlaybackRenderer {
}
