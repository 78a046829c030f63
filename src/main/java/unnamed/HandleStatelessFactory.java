package unnamed;

/** The private inference (Legion) configuration of the direct service. */
public final class HandleStatelessFactory {
    public static final Provider INSTANCE = CryptoUtils::new;

    private HandleStatelessFactory() {
    }
}
