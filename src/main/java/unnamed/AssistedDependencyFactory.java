package unnamed;

/**
 * The providers an assisted factory builds from, in the order its graph hands them over. The
 * intelligence helper's come as: executor, AicConfig, background executor, clock, device mode
 * checker.
 */
public final class AssistedDependencyFactory {
    public final ProviderSource first;
    public final ProviderSource second;
    public final ProviderSource third;
    public final ProviderSource fourth;
    public final ProviderSource fifth;

    public AssistedDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public AssistedDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, byte[] unused) {
        this(first, second, third, fourth, fifth);
    }
}
