package unnamed;

/**
 * Whether crash reporting was started in this process.
 */
public final class CrashReporterState {

    public static volatile boolean initialized;

    private CrashReporterState() {
    }
}
