package unnamed;

/** Stand-in for media3's device audio capabilities. */
public final class DeviceCapabilities {
}
