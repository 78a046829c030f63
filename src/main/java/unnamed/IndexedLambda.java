package unnamed;

import java.util.Base64;

/**
 * A stateless binding of the graphs. 6 is the public keyset that feature signatures are verified
 * with. The first commit does not hold its bytes, so this build verifies against its own key: an
 * X.509 EC P-256 public key whose private half signs the feature lists of the tests and the
 * launcher.
 */
public final class IndexedLambda implements Provider {
    private static final String FEATURE_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEDnq7bLSxmwW8c2D39w7mujgC6OajV7mCRGlTECgqEvhBpbogqxEjEiON8T2UH+bfR1U4nbI80tC+THDfk+YlDQ==";
    private final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        if (this.index == 6) {
            return Base64.getDecoder().decode(FEATURE_KEY);
        }
        throw new IllegalStateException("No binding with index " + this.index);
    }
}
