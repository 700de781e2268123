// Stand-in for media3's CeaUtil (library internals); reads no captions here.
package unnamed;

public final class CaptionData {

    public static void consume(long timeUs, PacketBuffer buffer, Object[] outputs) {
    }

    public static void consumeRaw(long timeUs, PacketBuffer buffer, Object[] outputs) {
    }
}
