package unnamed;

/** Stand-in for a media renderer (media3 Renderer). */
public interface PlaybackRenderer {
}
