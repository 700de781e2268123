package unnamed;

/** Stand-in for flutter_secure_storage's storage state. */
public final class SecureStorageState {
    public Object storageCipher;
    public StorageCipherFactory cipherFactory;
    public Object source;
}
