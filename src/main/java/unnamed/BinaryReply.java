package unnamed;

import java.nio.ByteBuffer;

/**
 * Sends the encoded answer of a message back to its sender; null means "not handled".
 */
public interface BinaryReply {

    void reply(ByteBuffer reply);
}
