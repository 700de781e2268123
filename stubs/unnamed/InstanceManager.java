// Stand-in for the webview_flutter_android plug-in's instance manager (library internals): ids to objects.
package unnamed;

public class InstanceManager {

    public final java.util.Map<Long, Object> instances = new java.util.HashMap<>();

    public void addInstance(long identifier, Object instance) {
        instances.put(identifier, instance);
    }

    public boolean containsInstance(Object instance) {
        return instances.containsValue(instance);
    }
}
