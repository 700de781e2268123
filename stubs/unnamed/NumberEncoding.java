package unnamed;

/** Stands for the transport encoder's integer encoding of a proto field. */
public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
