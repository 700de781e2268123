// Stand-in for a CameraX camera-pipe session config holder (library internals): lazy state, config and options.
package unnamed;

public class ConfigHolder {

    public LazyHolder state;
    public LazyHolder config;
    public LazyHolder primaryOptions;
    public LazyHolder secondaryOptions;
}
