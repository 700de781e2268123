package unnamed;

import com.cyteza.mowo.MainActivity;

/**
 * A task selected by {@link #kind}: 11 stores the privacy consent and answers true on the UI thread.
 */
public final class IndexedTask implements Runnable {

    public final int kind;
    public final MainActivity activity;
    public final MethodResult reply;

    public IndexedTask(int kind, MainActivity activity, MethodResult reply) {
        this.kind = kind;
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void run() {
        activity.getSharedPreferences("mwf_privacy", 0).edit().putBoolean("accepted_v1", true).commit();
        activity.runOnUiThread(() -> reply.success(Boolean.TRUE));
    }
}
