// Stand-in for androidx.core IME rich-content internals: the builder before API 31 (library internals).
package unnamed;

public class LegacyContentBuilder implements ContentBuilder {

    public android.content.ClipData clip;
    public int source;
    public android.net.Uri linkUri;

    @Override
    public void setLinkUri(android.net.Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
    }

    @Override
    public Object build() {
        return this;
    }
}
