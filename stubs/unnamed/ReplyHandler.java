package unnamed;

/** Stand-in for a pigeon reply adapter of webview_flutter_android. */
public final class ReplyHandler {
    public final int kind;
    public final Object callback;
    public final Object channelName;

    public ReplyHandler(int kind, KindCallback callback) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = null;
    }

    public ReplyHandler(Object callback, String channelName, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = channelName;
    }

    /**
     * Does nothing, where the plug-in's reply passes the result to the callback.
     */
    public void onMessage(Object reply) {
    }
}
