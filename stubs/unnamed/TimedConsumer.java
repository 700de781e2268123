// Stand-in for media3's SEI caption reader callback (library internals).
package unnamed;

public interface TimedConsumer {

    void dispatchAt(long timeUs, PacketBuffer buffer);
}
