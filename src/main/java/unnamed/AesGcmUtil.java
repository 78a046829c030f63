/*
 * Supplies the AES/GCM/NoPadding cipher and GCM parameters with a 128-bit tag, taking the nonce
 * from a slice of the caller's buffer.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/** AES-GCM with a 128-bit tag. */
public final class AesGcmUtil {
    private AesGcmUtil() {
    }

    /**
     * Only the bytes buffer[offset, offset+length) become the nonce.
     */
    public static AlgorithmParameterSpec getParams(byte[] buffer, int offset, int length) {
        return new GCMParameterSpec(128, buffer, offset, length);
    }

    public static Cipher getCipher() throws GeneralSecurityException {
        return Cipher.getInstance("AES/GCM/NoPadding");
    }
}
