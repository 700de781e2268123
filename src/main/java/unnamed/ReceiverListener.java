package unnamed;

import android.os.Bundle;

/**
 * Receives the codes Douyin sends back through the "open_dy_callback" ResultReceiver.
 */
public interface ReceiverListener {
    void onResult(int code, Bundle data);
}
