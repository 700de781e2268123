package unnamed;

import android.content.Context;

/** Stand-in for androidx.emoji2's default config factory: no font provider here. */
public final class EmojiConfigFactory {
    public static EmojiConfig create(Context context) {
        return null;
    }
}
