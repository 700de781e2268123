package unnamed;

import java.util.concurrent.ExecutorService;

/** Stand-in for media3's default audio sink, with its shared AudioTrack release state. */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    public AudioOutput(AudioSinkBuilder builder) {
    }
}
