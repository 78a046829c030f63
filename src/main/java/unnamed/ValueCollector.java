package unnamed;

/** {@link FailureHandler} under the name the engine preparation gives it. */
public final class ValueCollector extends FailureHandler {
    public ValueCollector(int kind) {
        super(kind);
    }
}
