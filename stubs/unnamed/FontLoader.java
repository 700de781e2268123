package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for androidx.emoji2's font-request metadata loader. */
public class FontLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(LoadCallback callback) {
    }
}
