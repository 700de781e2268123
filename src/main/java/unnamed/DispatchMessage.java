package unnamed;

import android.os.Message;

public final class DispatchMessage {
    public Message message;

    /** Marks the message as handed over. */
    public void send() {
        message = null;
    }
}
