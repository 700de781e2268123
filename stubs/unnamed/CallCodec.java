package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's MethodCodec.
 * Encodes method calls and their answers for the {@link MessageBus}.
 */
public interface CallCodec {

    ByteBuffer encodeMethodCall(MethodCallRequest call);

    MethodCallRequest decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    /** An error that carries a stack trace as its details. */
    ByteBuffer encodeErrorEnvelope(String errorMessage, String stackTrace);

    /** The result of a success envelope; an error envelope throws it as a {@link ChannelError}. */
    Object decodeEnvelope(ByteBuffer envelope);
}
