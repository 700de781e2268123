package unnamed;

/** Stand-in for webview_flutter_android's pigeon instance manager. */
public interface InstanceRegistry {
    boolean containsInstance(Object instance);
}
