// Stand-in for Flutter plug-in channel internals: a webview instance-manager entry (library internals).
package unnamed;

public class InstanceReference {

    public long identifier;
}
