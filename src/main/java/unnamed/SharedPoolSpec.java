package unnamed;

/** A switch of the executor pools, off by default. */
public final class SharedPoolSpec {
    public static final Provider INSTANCE = new ConstantProvider(7);

    private SharedPoolSpec() {
    }
}
