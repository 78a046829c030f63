package unnamed;

/** A view-model component: gives its view-model lifecycle. */
public interface ProviderSupplier {
    MessageDescriptor getProvider();
}
