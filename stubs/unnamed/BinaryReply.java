package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply.
 * Sends the encoded answer of a message back to its sender; null means "not handled".
 */
public interface BinaryReply {

    void reply(ByteBuffer reply);
}
