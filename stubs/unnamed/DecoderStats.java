// Stand-in for media3/ExoPlayer internals: DecoderCounters (library internals).
package unnamed;

public class DecoderStats {

    public int droppedBufferCount;
    public int renderedBufferCount;
}
