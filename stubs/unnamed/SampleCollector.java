// Stand-in for media3's SubtitleExtractor sample list and output (library internals).
package unnamed;

public abstract class SampleCollector {

    public final java.util.List samples = new java.util.ArrayList();
    public long startLimit = Long.MIN_VALUE + 1;

    public abstract void write(EncodedSample sample);
}
