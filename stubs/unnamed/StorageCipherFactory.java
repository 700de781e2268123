package unnamed;

import javax.crypto.Cipher;

/** Stand-in for flutter_secure_storage's cipher factory. */
public interface StorageCipherFactory {
    Object createCipher(Object source, Cipher cipher) throws Exception;
}
