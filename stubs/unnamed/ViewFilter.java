// Stand-in for a view matcher of the webview plug-in's internals (library internals).
package unnamed;

public interface ViewFilter {

    boolean matches(android.view.View view);
}
