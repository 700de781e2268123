// Stand-in for media3/ExoPlayer internals: AudioAttributes (opaque) (library internals).
package unnamed;

public class AudioAttrs {
}
