package unnamed;

/** Stand-in for Tink's AES-SIV parameters. */
public final class KeyParameters {
    public final Integer keySize;
    public final KeyVariant variant;

    public KeyParameters(Integer keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
