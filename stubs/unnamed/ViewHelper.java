// Stand-in for androidx.core IME rich-content internals: ViewCompat.performReceiveContent; only the platform path receives (library internals).
package unnamed;

public final class ViewHelper {

    public static Object performReceiveContent(android.view.View view, Object payload) {
        if (payload instanceof android.view.ContentInfo) {
            return view.performReceiveContent((android.view.ContentInfo) payload);
        }
        return payload;
    }
}
