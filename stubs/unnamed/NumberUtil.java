// Stand-in for media3/ExoPlayer internals: Util.constrainValue (library internals).
package unnamed;

public final class NumberUtil {

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
