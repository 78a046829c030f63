package unnamed;

import java.security.GeneralSecurityException;

/** Verifies signatures; verify throws when the signature does not match the data. */
public interface PublicKeyVerifier {
    void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
