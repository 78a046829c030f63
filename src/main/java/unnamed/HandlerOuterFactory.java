package unnamed;

/**
 * The download stats reporter that the feature download validator is built with, the outermost
 * layer of the handler chain. The validator only holds it (cyj declares no calls), so the inner
 * layers are not asked for.
 */
public final class HandlerOuterFactory implements Provider {
    public HandlerOuterFactory(ProviderSource adapter) {
    }

    @Override
    public final Object get() {
        return new cyj() {
        };
    }
}
