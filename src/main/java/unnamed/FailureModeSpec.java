package unnamed;

/** How blocking on a future is reported. */
public final class FailureModeSpec {
    public static final Provider INSTANCE = new ConstantProvider(6);

    private FailureModeSpec() {
    }
}
