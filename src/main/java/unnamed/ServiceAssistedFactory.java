package unnamed;

/**
 * The providers a service factory is built from, in the order its graph hands them over. The
 * on-device-intelligence service factory gets, in order: the context, the executor, an optional
 * override, the AicConfig, the direct service factory and its defaults.
 */
public final class ServiceAssistedFactory {
    public final ProviderSource first;
    public final ProviderSource second;
    public final ProviderSource third;
    public final ProviderSource fourth;
    public final ProviderSource fifth;
    public final ProviderSource sixth;

    public ServiceAssistedFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public ServiceAssistedFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, byte[] unused) {
        this(first, second, third, fourth, fifth, sixth);
    }
}
