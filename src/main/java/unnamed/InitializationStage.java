package unnamed;

/** The main graph's name for the {@link InitializerKey} stages. */
public final class InitializationStage {
    public static final InitializerKey STARTUP_LISTENERS = InitializerKey.STARTUP_LISTENERS;
    public static final InitializerKey LOGGING = InitializerKey.LOGGING;
    public static final InitializerKey UNCAUGHT_EXCEPTION_HANDLER = InitializerKey.UNCAUGHT_EXCEPTION_HANDLER;

    private InitializationStage() {
    }
}
