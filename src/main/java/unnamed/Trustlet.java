package unnamed;

/** Grants access to secret key material; CipherConstants.INSTANCE is the one token. */
public final class Trustlet {
    Trustlet() {
    }
}
