// Stand-in for media3's CuesWithTiming (library internals).
package unnamed;

public class TimedCues {

    public long startTime;
    public long duration;
    public long endTime;
    public java.util.List cues;
}
