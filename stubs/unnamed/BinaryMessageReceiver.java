package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler.
 * Receives the encoded messages sent to one channel name of the {@link MessageBus}.
 */
public interface BinaryMessageReceiver {

    void onMessage(ByteBuffer message, BinaryReply reply);
}
