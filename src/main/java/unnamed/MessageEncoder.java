/*
 * Shared ValueEncoder instance. Its static block builds a frozen map from ProtoField to a
 * ProtoFieldImpl with 1 and IntEncoding.DEFAULT, and encode never returns normally.
 */
package unnamed;

public final class MessageEncoder implements ValueEncoder {
    public static final MessageEncoder INSTANCE = new MessageEncoder();

    static {
        Class<ProtoField> fieldType = ProtoField.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        Helpers.freeze(Helpers.mapOf(fieldType, new ProtoFieldImpl(1, encoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value ends in NullPointerException from throw null, and any other value ends in
        // ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
