package unnamed;

import android.content.Context;

/** Stand-in for a merged holder: a basic message channel (name, codec) and the media audio-capabilities builder. */
public final class ChannelSettings {
    public Object subject;
    public Object codec;
    public Object helper;
    public Object extra;

    public ChannelSettings(Context context) {
        this.subject = context;
    }
}
