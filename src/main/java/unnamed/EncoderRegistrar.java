/*
 * Registers ten numbered field descriptions for the metric event type when the class loads, and
 * exposes a single shared encoder instance. Touching INSTANCE, or anything else that loads the
 * class, runs the registrations.
 */
package unnamed;

public final class EncoderRegistrar implements Encoder {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        // Field numbers 1 to 10 are registered in order, each with the default encoding mode. This
        // block runs once, during class initialisation, after INSTANCE is built and before any
        // other class can read it.
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(1, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(2, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(3, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(4, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(5, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(6, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(7, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(8, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(9, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.describeField(
                MetricEvent.class, new FieldEncoderConfig(10, EncodingMode.DEFAULT)));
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
