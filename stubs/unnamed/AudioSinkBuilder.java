package unnamed;

import android.content.Context;

/** Stand-in for media3's audio sink builder. */
public final class AudioSinkBuilder {
    /**
     * These fields are public and set directly here; media3's builder has setters and a build
     * method instead.
     */
    public final Context context;
    public boolean built;
    public Object processorChain;
    public Object support;
    public Object helper;
    public Object offloadMode;
    public Object capabilities;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
