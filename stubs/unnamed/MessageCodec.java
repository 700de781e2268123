package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for a basic message channel's codec (Flutter MessageCodec). */
public interface MessageCodec {
    Object decodeMessage(ByteBuffer message);

    ByteBuffer encodeMessage(Object message);
}
