// Stand-in for the bundled base utilities.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A message digest algorithm; each builder hashes one input. */
public final class HashFactoryProvider implements HashFactoryType, Encoder {
    private final String algorithm;

    public HashFactoryProvider(String algorithm) {
        this.algorithm = algorithm;
    }

    public HashFactory createBuilder() {
        try {
            return new HashFactory(MessageDigest.getInstance(this.algorithm));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public HashFactory create() {
        return createBuilder();
    }
}
