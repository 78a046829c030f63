package unnamed;

/** One provider class for many bindings of six inputs; variant picks what get() builds. */
public final class SixDependencyFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;
    private final ProviderSource fourth;
    private final ProviderSource fifth;
    private final ProviderSource sixth;
    private final int variant;

    public SixDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.variant = variant;
    }

    public SixDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, int variant, byte[] unused) {
        this(first, second, third, fourth, fifth, sixth, variant);
    }

    public SixDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, int variant, short[] unused) {
        this(first, second, third, fourth, fifth, sixth, variant);
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
            case 2:
                // The optional file-group populators of the download manager (2) and of the feature
                // manager's known features (0). Neither slot is filled: the feature manager adds
                // its file groups itself.
                return java.util.Optional.empty();
            case 3:
                return new FeatureResolver((FeatureRepository) first.get(), (ImmutableList) second.get(), (AicFeatures) third.get(), ((FeatureEntryCreatorProvider) fourth).get(), (ServiceSuppliers) fifth.get(), (FeatureHandlerProvider) sixth.get());
            default:
                throw new IllegalStateException("No binding for variant " + variant);
        }
    }
}
