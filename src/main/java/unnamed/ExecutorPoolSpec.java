package unnamed;

/** The lightweight pool's thread count. */
public final class ExecutorPoolSpec {
    public static final Provider INSTANCE = new ConstantProvider(0);

    private ExecutorPoolSpec() {
    }
}
