package unnamed;

import android.content.Context;

/** Stand-in for a dependency-injection instance factory holding the application context (datatransport runtime). */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
