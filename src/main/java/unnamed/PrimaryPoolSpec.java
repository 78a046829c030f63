package unnamed;

/** The priority of the background pool's threads. */
public final class PrimaryPoolSpec {
    public static final Provider INSTANCE = new ConstantProvider(2);

    private PrimaryPoolSpec() {
    }
}
