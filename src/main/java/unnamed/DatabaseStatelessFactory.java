package unnamed;

/** The executor the device personalization flags load on. */
public final class DatabaseStatelessFactory {
    public static final Provider INSTANCE = BackgroundExecutors::createExecutor;

    private DatabaseStatelessFactory() {
    }
}
