// Stand-in for media3's ParsableByteArray (library internals): the bytes being read.
package unnamed;

public class PacketBuffer {
}
