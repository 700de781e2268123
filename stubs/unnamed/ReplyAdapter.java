package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel reply (IncomingMethodCallHandler's Result).
 * The {@link MethodResult} of a call that came over a {@link CallChannel}: encodes the answer with
 * the channel's codec and sends it back.
 */
public final class ReplyAdapter implements MethodResult {

    private final DynamicHolder holder;
    private final BinaryReply reply;

    public ReplyAdapter(int kind, DynamicHolder holder, BinaryReply reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(((CallChannel) holder.second).codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(((CallChannel) holder.second).codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
