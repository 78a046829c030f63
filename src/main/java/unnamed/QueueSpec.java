package unnamed;

/** Where the executors' deadlock reports go. */
public final class QueueSpec {
    public static final Provider INSTANCE = new ConstantProvider(9);

    private QueueSpec() {
    }
}
