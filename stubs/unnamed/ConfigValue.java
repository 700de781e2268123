// Stand-in for a CameraX camera-pipe session config (library internals): its operating mode.
package unnamed;

public class ConfigValue {

    public int operatingMode;
}
