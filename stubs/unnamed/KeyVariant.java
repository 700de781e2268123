package unnamed;

/** Stand-in for Tink's AES-SIV key variant. */
public final class KeyVariant {
}
