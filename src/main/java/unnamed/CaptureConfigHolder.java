/*
 * Builds a fixed capture configuration for a metering-repeating use. The constructor fills one
 * mutable options bundle once, and the getters return that bundle, a constant capture type and a
 * constant input format.
 */
package unnamed;

public final class CaptureConfigHolder implements CaptureConfigProvider, UseCaseInterface {
    public final MutableOptions optionsBundle;

    @Override
    public final CaptureType getCaptureType() {
        return CaptureType.METERING_REPEATING;
    }

    @Override
    public final OptionsBundle getConfig() {
        return this.optionsBundle;
    }

    @Override
    public final int getInputFormat() {
        return 34;
    }

    /**
     * Stores three options in the bundle: the shared default unpacker, a target name, and the same
     * capture type that getCaptureType reports, so the config and the getter agree.
     */
    public CaptureConfigHolder() {
        MutableOptions options = MutableOptions.create();
        options.insertOption(CaptureConfigProvider.OPTION_SESSION_CONFIG_UNPACKER, DefaultValue.INSTANCE);
        options.insertOption(TargetOptions.OPTION_TARGET_NAME, "MeteringRepeating");
        options.insertOption(CaptureConfigProvider.OPTION_CAPTURE_TYPE, CaptureType.METERING_REPEATING);
        this.optionsBundle = options;
    }
}
