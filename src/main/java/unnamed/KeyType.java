/*
 * Turns X.509-encoded public key bytes into a verifier that checks SHA-256 signatures. The key is
 * parsed as EC first and as RSA if that fails, and the algorithm follows the parse that worked.
 * The verifier returns normally on a valid signature and throws otherwise.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** The signature configuration: a public key in X.509 form gives a SHA-256 ECDSA or RSA verifier. */
public final class KeyType implements PrimitiveConfiguration {
    public static final KeyType DEFAULT = new KeyType();

    private KeyType() {
    }

    @Override
    public Object getPrimitive(KeyBytes key, Class primitive) throws GeneralSecurityException {
        // Only the verifier primitive is served; asking for any other class throws before any key
        // parsing.
        if (primitive != PublicKeyVerifier.class) {
            throw new GeneralSecurityException("No primitive " + primitive.getName() + " in the signature configuration");
        }
        X509EncodedKeySpec spec = new X509EncodedKeySpec(key.toByteArray());
        PublicKey publicKey;
        String algorithm;
        // If the bytes are neither an EC nor an RSA key, the RSA parse's exception propagates to
        // the caller.
        try {
            publicKey = KeyFactory.getInstance("EC").generatePublic(spec);
            algorithm = "SHA256withECDSA";
        } catch (GeneralSecurityException e) {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
            algorithm = "SHA256withRSA";
        }
        // Effectively final copies are needed because the lambda captures them.
        PublicKey verifyKey = publicKey;
        String verifyAlgorithm = algorithm;
        return (PublicKeyVerifier) (signature, data) -> {
            // A fresh Signature per call keeps calls from sharing verification state.
            Signature verifier = Signature.getInstance(verifyAlgorithm);
            verifier.initVerify(verifyKey);
            verifier.update(data);
            // A false verify result is turned into an exception, so callers need not check a
            // return value.
            if (!verifier.verify(signature)) {
                throw new GeneralSecurityException("invalid signature");
            }
        };
    }
}
