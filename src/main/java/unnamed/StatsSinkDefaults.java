package unnamed;

/** The default statistics sink. */
public final class StatsSinkDefaults {
    public static final Provider INSTANCE = new ConstantProvider(8);

    private StatsSinkDefaults() {
    }
}
