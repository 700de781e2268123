// Stand-in for media3's cue output (library internals).
package unnamed;

public interface CueSink {

    void onCues(TimedCues cues);
}
