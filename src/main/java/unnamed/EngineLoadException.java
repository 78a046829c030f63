package unnamed;

/** An engine's model failed to load; reported to clients with status 10. */
public final class EngineLoadException extends IllegalStateException {
    public EngineLoadException(Throwable cause) {
        super("Failed to load the inference engine", cause);
    }
}
