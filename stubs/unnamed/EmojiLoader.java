package unnamed;

import android.content.Context;

/** Stand-in for androidx.emoji2's background loader. */
public final class EmojiLoader {
    public Context context;
}
