/*
 * Provider wrapper that holds five ProviderSource references fixed at construction and never reads
 * them itself; it only forwards them.
 */
package unnamed;

/**
 * Each get builds a new ServiceSuppliers over the five providers.
 */
public final class TupleSupplier implements Provider {
    private final ProviderSource slot1;
    private final ProviderSource slot2;
    private final ProviderSource slot3;
    private final ProviderSource slot4;
    private final ProviderSource slot5;

    public TupleSupplier(ProviderSource slot1, ProviderSource slot2, ProviderSource slot3, ProviderSource slot4, ProviderSource slot5) {
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
    }

    @Override
    public final ServiceSuppliers get() {
        // Arguments go in slot order 1 to 5, matching the constructor's parameter order, and
        // nothing is cached between calls.
        return new ServiceSuppliers(
                this.slot1, this.slot2, this.slot3, this.slot4, this.slot5);
    }
}
