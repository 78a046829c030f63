package unnamed;

/** The priority of the lightweight pool's threads. */
public final class SecondaryPoolSpec {
    public static final Provider INSTANCE = new ConstantProvider(4);

    private SecondaryPoolSpec() {
    }
}
