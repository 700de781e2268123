package unnamed;

import android.content.Context;

import com.cyteza.mowo.PrivacyGtcProvider;

/**
 * Work run on its own thread. Kind 11: stores the user's privacy consent, starts the SDKs that
 * waited for it, and answers true.
 */
public final class IndexedTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object reply;

    public IndexedTask(int kind, Object target, Object reply) {
        this.kind = kind;
        this.target = target;
        this.reply = reply;
    }

    @Override
    public void run() {
        Context context = (Context) target;
        context.getSharedPreferences("mwf_privacy", Context.MODE_PRIVATE).edit().putBoolean("accepted_v1", true).commit();
        PrivacyGtcProvider provider = PrivacyGtcProvider.instance;
        if (provider != null) {
            provider.ensureInitialized();
        }
        ((MethodResult) reply).success(Boolean.TRUE);
    }
}
