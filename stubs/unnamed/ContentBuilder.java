// Stand-in for androidx.core IME rich-content internals: ContentInfoCompat.Builder (library internals).
package unnamed;

public interface ContentBuilder {

    void setLinkUri(android.net.Uri uri);

    void setExtras(android.os.Bundle extras);

    Object build();
}
