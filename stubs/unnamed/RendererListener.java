package unnamed;

/** Stand-in for a media renderer's event listener (media3). */
public interface RendererListener {
}
