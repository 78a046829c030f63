package unnamed;

/**
 * One provider class for many bindings of four inputs; variant picks what get() builds. The first
 * commit names the product of none of its variants; 1, 3 and 5 are built from what their consumers
 * cast them to, the others are not asked for on the program's paths.
 */
public final class FourDependencyFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;
    private final ProviderSource fourth;
    private final int variant;

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.variant = variant;
    }

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant, byte[] unused) {
        this(first, second, third, fourth, variant);
    }

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant, char[] unused) {
        this(first, second, third, fourth, variant);
    }

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant, short[] unused) {
        this(first, second, third, fourth, variant);
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 1:
                // The custom validator MDD asks before it takes a downloaded group: the feature
                // download validator (the third input).
                return third.get();
            case 3:
                // The isolated graph's safety-model client, over the app's file storage and the
                // executor; it reads neither the default settings nor the usage logger.
                return new ServiceExecutor((ExecutorHolder3) first.get(), null, (ExecutorHandle) fourth.get());
            case 5:
                // The safety-model client's suppliers: the feature manager that downloads the roles'
                // models; the context, the config service and its assisted dependencies are unused.
                return new ServiceSuppliers(second);
            default:
                throw new IllegalStateException("No binding for variant " + variant);
        }
    }
}
