// Stand-in for a CameraX camera-pipe session config holder (library internals): lazy state, config and options.
package unnamed;

import kotlin.Lazy;

public class ConfigHolder {

    public Lazy state;
    public Lazy config;
    public Lazy primaryOptions;
    public Lazy secondaryOptions;
}
