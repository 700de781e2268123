// Stand-in for androidx.core IME rich-content internals: the API 31+ builder, on android.view.ContentInfo (library internals).
package unnamed;

public class PlatformContentBuilder implements ContentBuilder {

    private final android.view.ContentInfo.Builder builder;

    public PlatformContentBuilder(android.content.ClipData clip, int source) {
        builder = new android.view.ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(android.net.Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Returns the platform ContentInfo itself, where androidx wraps it in ContentInfoCompat.
     */
    @Override
    public Object build() {
        return builder.build();
    }
}
