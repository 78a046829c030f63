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
            case 0: {
                // The feature manager's file-group populator: it hands the manifest config of the
                // flags to the manifest listener (the base model switch manager), which adds the
                // groups it picks to MDD.
                ModelFlags flags = (ModelFlags) second.get();
                ManifestListener listener = (ManifestListener) sixth.get();
                return java.util.Optional.of((cso) mdd -> FutureChain.transformAsync(listener.onNewManifest((GroupList) new LazyModuleProvider(flags, 0).a()), groups -> {
                    java.util.List<ListenableFuture> added = new java.util.ArrayList<>();
                    for (Object group : (java.util.List) groups) {
                        added.add(mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup((FileGroupKey) group).build()));
                    }
                    return MddUtil.allAsList(added.toArray(new ListenableFuture[0]));
                }, DirectExecutor.INSTANCE));
            }
            case 2:
                // The optional file-group populator of the download manager; this slot is not filled.
                return java.util.Optional.empty();
            case 3:
                return new FeatureResolver((FeatureRepository) first.get(), (ImmutableList) second.get(), (AicFeatures) third.get(), ((FeatureEntryCreatorProvider) fourth).get(), (ServiceSuppliers) fifth.get(), (FeatureHandlerProvider) sixth.get());
            default:
                throw new IllegalStateException("No binding for variant " + variant);
        }
    }
}
