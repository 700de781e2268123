package unnamed;

/** Stand-in for Tink's AES-SIV parameters. */
public final class KeyParameters {

    public KeyParameters(Integer keySize, KeyVariant variant) {
    }
}
