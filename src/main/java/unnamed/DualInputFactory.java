package unnamed;

/**
 * Two bindings over the application context and the store singleton; the first commit shows the
 * product of neither variant (see UnboundProvider).
 */
public final class DualInputFactory extends UnboundProvider {
    public DualInputFactory(ProviderSource context, ProviderSource store, int variant) {
    }
}
