/*
 * Serves a scoped provider over LifecycleDefaults.INSTANCE; getProvider returns its value the same
 * way for either kind.
 */
package unnamed;

public final class ProviderHolder implements ViewComponent, ProviderSupplier, ComponentMarker
{
    private int kind;
    DescriptorHolder provider;

    @Override
    public final MessageDescriptor getProvider() {
        int kind = this.kind;
        var provider = this.provider;
        if (kind != 0)
            return (MessageDescriptor) provider.get();
        else
            return (MessageDescriptor) provider.get();
    }

    /**
     * Both byte-array arguments and the kind argument are ignored; kind is always 1.
     */
    public ProviderHolder(byte[] bytes, int kind, byte[] otherBytes) {
        this(1);
        this.provider = ScopedProviders.scoped(LifecycleDefaults.INSTANCE);
    }

    /**
     * The array and kind arguments are ignored; kind is always 0.
     */
    public ProviderHolder(byte[] bytes, int kind) {
        this(0);
        this.provider = ScopedProviders.scoped(LifecycleDefaults.INSTANCE);
    }

    /**
     * Leaves provider null, so getProvider on such an instance throws NullPointerException.
     */
    public ProviderHolder(int kind) {
        this.kind = kind;
    }


}
