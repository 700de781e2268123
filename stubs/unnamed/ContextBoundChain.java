package unnamed;

import android.content.Context;

/** Stand-in for an audio processor chain bound to a context (media3). */
public final class ContextBoundChain {
    public final Context context;

    public ContextBoundChain(Context context, ProcessorChain chain) {
        this.context = context;
    }
}
