// Stand-in for media3/ExoPlayer internals: FlacStreamMetadata (library internals).
package unnamed;

public class StreamMetadata {

    public int sampleRate;
    public long totalSamples;
}
