// Stand-in for media3/ExoPlayer internals: DeviceInfo (opaque) (library internals).
package unnamed;

public class DeviceInfo {
}
