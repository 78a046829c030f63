package unnamed;

/** The lifecycle of a retained component. */
public final class LifecycleDefaults {
    public static final Provider INSTANCE = new ConstantProvider(10);

    private LifecycleDefaults() {
    }
}
