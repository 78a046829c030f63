package unnamed;

import javax.crypto.spec.SecretKeySpec;

/** An AES-GCM key and the prefix that its ciphertexts start with. */
public final class AesGcmKey {
    public final SecretKeySpec key;
    public final byte[] outputPrefix;

    public AesGcmKey(byte[] key, KeyBytes outputPrefix) {
        this.key = new SecretKeySpec(key, "AES");
        this.outputPrefix = outputPrefix.toByteArray();
    }
}
