package unnamed;

import android.content.Context;

import java.util.List;

/** Stand-in for a merged holder: the reply of a basic message channel (kind 6), a stream handle with interceptors (kind 19) and a media audio helper. */
public final class SharedHolder implements ReplySink, StreamHandle {
    public final int kind;
    public final Object first;
    public final Object second;

    public SharedHolder(int kind, DynamicHolder holder, BinaryReply reply) {
        this.kind = kind;
        this.first = holder;
        this.second = reply;
    }

    public SharedHolder(StreamHandle handle, List interceptors, int kind, boolean flag) {
        this.kind = kind;
        this.first = handle;
        this.second = interceptors;
    }

    public SharedHolder(Context context) {
        this.kind = 0;
        this.first = context;
        this.second = null;
    }

    @Override
    public void reply(Object reply) {
        ChannelSettings channel = (ChannelSettings) ((DynamicHolder) first).second;
        ((BinaryReply) second).reply(((MessageCodec) channel.codec).encodeMessage(reply));
    }
}
