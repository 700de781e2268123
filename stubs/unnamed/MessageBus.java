package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's BinaryMessenger (the Dart side plays the other end).
 * The app's message bus between the UI side and the native channel handlers: encoded messages are
 * delivered by channel name to the receiver registered under it.
 */
public final class MessageBus {

    private final Map<String, BinaryMessageReceiver> receivers = new HashMap<>();

    public synchronized void setMessageHandler(String channel, BinaryMessageReceiver receiver) {
        if (receiver == null) {
            receivers.remove(channel);
        } else {
            receivers.put(channel, receiver);
        }
    }

    /** Delivers the message; a channel with no receiver answers null at once. */
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageReceiver receiver;
        synchronized (this) {
            receiver = receivers.get(channel);
        }
        if (receiver == null) {
            callback.reply(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        receiver.onMessage(message, callback);
    }
}
