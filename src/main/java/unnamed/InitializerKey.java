package unnamed;

/** The stages of application start-up, in the order they run. */
public enum InitializerKey {
    STARTUP_LISTENERS,
    LOGGING,
    UNCAUGHT_EXCEPTION_HANDLER
}
