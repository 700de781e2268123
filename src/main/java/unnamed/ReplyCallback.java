package unnamed;

/**
 * Answers a method call with the result it receives.
 */
public final class ReplyCallback implements ResultCallback {

    public final MethodResult reply;

    public ReplyCallback(MethodResult reply, int kind) {
        this.reply = reply;
    }

    @Override
    public void onResult(Object result) {
        reply.success(result);
    }
}
