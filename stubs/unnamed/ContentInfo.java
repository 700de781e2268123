// Stand-in for androidx.core IME rich-content internals: InputContentInfoCompat impl (library internals).
package unnamed;

public interface ContentInfo {

    void requestPermission();

    Object unwrap();

    android.content.ClipDescription getDescription();

    android.net.Uri getContentUri();

    android.net.Uri getLinkUri();
}
