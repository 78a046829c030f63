package unnamed;

import java.util.Map;

/**
 * One provider class for many bindings of one input; variant picks what get() builds from it.
 * Variants 8 to 15 are the eight EdgeTPU feature factories, all over the same model factory.
 */
public final class SingleDependencyFactory implements Provider {
    private final ProviderSource source;
    private final int variant;

    public SingleDependencyFactory(ProviderSource source, int variant) {
        this.source = source;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return new DeviceConfig((TaskQueue) source.get());
            case 1: {
                // The worker factories keyed by worker class name; a class without one gets no
                // worker from here, so the next factory of the set is asked.
                Map factories = ((MapSource) source).value;
                return (Module) (context, workerClassName, params) -> {
                    ProviderSource factory = (ProviderSource) factories.get(workerClassName);
                    return factory == null ? null : ((ListenableWorkerFactory) factory.get()).createWorker(context, params);
                };
            }
            case 2:
            case 5:
                // The storage's context-bound transform (2) and monitor (5): the storage reads
                // neither, so each passes files through as they are.
                return java.util.function.UnaryOperator.identity();
            case 4:
                return new ModelFlags((TaskQueue) source.get());
            case 7:
                return FeatureSignatureVerifier.fromBytes((byte[]) source.get());
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return new EdgeTpuFeatureFactory(((LifecycleListenerProvider) source).get(), variant - 8);
            case 16:
                return ImmutableList.of(((fdm) source).a());
            case 17:
                return new ActivityManagerVisibilityChecker(((ContextProvider) source).getContext());
            case 18:
                return new QuotaConfigDataProvider((TaskQueue) source.get());
            case 19: {
                // The client ids of the configured download clients: their file groups are never
                // removed as missing from the manifest.
                ImmutableList.Builder ids = new ImmutableList.Builder();
                for (Object client : ((ConfigPrefixes) source.get()).entries.values()) {
                    if (client instanceof ClientConfig) {
                        ids.add(((ClientConfig) client).getClientId());
                    }
                }
                return ids.build();
            }
            case 20:
                return new ValueHolder(source.get());
            default:
                throw new IllegalStateException("No binding for variant " + variant);
        }
    }
}
