package unnamed;

import android.content.Context;

/** Stand-in for a merged media3 component on a context: codec selector (kind 2), image decoder factory (kind 0). */
public final class ContextComponent {
    public final Context context;
    public final int kind;

    public ContextComponent(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
    }

    public ContextComponent(Context context, int kind) {
        this(context, kind, false);
    }
}
