package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;

/** Makes sure the signature algorithms of the configuration are available. */
public final class SignatureConfigRegistry {
    private SignatureConfigRegistry() {
    }

    public static void register() throws GeneralSecurityException {
        KeyFactory.getInstance("EC");
        Signature.getInstance("SHA256withECDSA");
    }
}
