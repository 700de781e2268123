// Stand-in for media3/ExoPlayer internals: ParsableByteArray (library internals).
package unnamed;

public class ParsableBytes {

    public byte[] data;
}
