package unnamed;

import android.content.Context;

import com.cyteza.mowo.MainActivity;
import com.cyteza.mowo.PrivacyGtcProvider;

/**
 * A task selected by its kind: 11 stores the privacy consent, starts the push SDK that waited
 * for it and answers true on the UI thread.
 */
public final class IndexedTask implements Runnable {

    public final MainActivity activity;
    public final MethodResult reply;

    public IndexedTask(int kind, MainActivity activity, MethodResult reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void run() {
        activity.getSharedPreferences("mwf_privacy", Context.MODE_PRIVATE).edit().putBoolean("accepted_v1", true).commit();
        // The push SDK waited for the consent; it starts now, once.
        if (PrivacyGtcProvider.instance != null) {
            PrivacyGtcProvider.instance.ensureInitialized();
        }
        activity.runOnUiThread(() -> reply.success(Boolean.TRUE));
    }
}
