package unnamed;

public final class EventEncoderRegistrar implements Encoder {
    public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

    static {
        ConfigRegistry.register(ConfigRegistry.describeEventField(
                EventPayload.class, new EventFieldConfig(1, EventProfile.DEFAULT)));
    }

    // No value can be encoded here: null fails after the context cast, anything else is rejected.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
