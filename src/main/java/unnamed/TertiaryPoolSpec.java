package unnamed;

/** The priority of the blocking pool's threads. */
public final class TertiaryPoolSpec {
    public static final Provider INSTANCE = new ConstantProvider(3);

    private TertiaryPoolSpec() {
    }
}
