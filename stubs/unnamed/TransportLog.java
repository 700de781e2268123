// Stand-in for Google datatransport CCT backend internals: Logging, on android.util.Log (library internals).
package unnamed;

public final class TransportLog {

    public static String getTag(String name) {
        return "TRuntime." + name;
    }

    public static void error(String name, String message, Throwable e) {
        android.util.Log.e(getTag(name), message, e);
    }

    public static void debug(String name, String format, Object arg) {
        android.util.Log.d(getTag(name), String.format(format, arg));
    }
}
