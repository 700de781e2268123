// Stand-in for media3's CueEncoder (library internals); encodes nothing here.
package unnamed;

public final class CueEncoder {

    public static byte[] encode(long durationUs, java.util.List cues) {
        return new byte[0];
    }
}
