// Stand-in for a media3 SEI caption consumer (library internals).
package unnamed;

public interface SampleConsumer {

    void schedule(long timeUs, PacketBuffer data);
}
