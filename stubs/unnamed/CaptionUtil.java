// Stand-in for media3/ExoPlayer internals: CeaUtil; reads no captions here (library internals).
package unnamed;

public final class CaptionUtil {

    public static void consume(long timeUs, ParsableBytes data, Object[] outputs) {
    }
}
