/*
 * On each get, builds or fetches one kind of service object chosen by kind, drawing dependencies
 * from three stored sources. Each case casts the sources to the exact types it needs, so the
 * sources passed in must fit the kind or get throws ClassCastException. The extra constructors
 * take the same sources in other orders and store them into the same three fields.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MultiProvider implements Provider {
    private final int kind;
    private final ProviderSource providerA;
    private final ProviderSource providerB;
    /**
     * Typed Object because kinds 0, 4 to 6, 8 to 10 and the default case cast it to a non-source
     * type such as SettingsSource or InferenceConfig, while kinds 1, 2, 3 and 7 cast it back to
     * ProviderSource.
     */
    private final Object providerC;

    public MultiProvider(ProviderSource providerA, ProviderSource providerB,
                         ProviderSource providerC, int kind) {
        this.kind = kind;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
    }

    /**
     * Kinds 0 to 11 have their own case and any other value takes the default branch; each call
     * builds afresh, with no caching between calls.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kind 0 combines the entry creator, the AicFeatures instance and the state flags
                // into a FeatureRepository.
                return new FeatureRepository(((FeatureEntryCreatorProvider) providerA).get(), (AicFeatures) providerB.get(), ((StateFlagsFactory) providerC).get());
            case 1: {
                Context context = ((ContextProvider) providerA).getContext();
                AicConfig aicConfig = (AicConfig) providerB.get();
                return new ConfigTaskScheduler(aicConfig, context, (ExecutorService) ((ProviderSource) providerC).get());
            }
            case 2:
                return new QuotaChecker((Clock) providerA.get(), (ConfigSource) providerB.get(), (CallerVisibilityChecker) ((ProviderSource) providerC).get());
            case 3: {
                ServiceSuppliers serviceSuppliers = (ServiceSuppliers) ((ProviderSource) providerC).get();
                return new ServiceExecutor(((ProviderTriple) providerA).get(), serviceSuppliers, (ExecutorHandle) providerB.get());
            }
            case 4: {
                // Kinds 4, 5 and 6 run identical code and differ only in the sources the instance
                // was built with.
                Dispatcher task = ((TaskProvider) providerA).createTask();
                return new DispatchingTask(((OptionalConfigProvider) providerB).get().toDispatcher(task), (SettingsSource) providerC);
            }
            case 5: {
                Dispatcher task = ((TaskProvider) providerA).createTask();
                return new DispatchingTask(((OptionalConfigProvider) providerB).get().toDispatcher(task), (SettingsSource) providerC);
            }
            case 6: {
                Dispatcher task = ((TaskProvider) providerA).createTask();
                return new DispatchingTask(((OptionalConfigProvider) providerB).get().toDispatcher(task), (SettingsSource) providerC);
            }
            case 7:
                // Policies.DEFAULT is fixed here rather than taken from a source.
                return new ConfigSyncer((TimeSource) ((ProviderSource) providerC).get(), (ConfigStore) providerA.get(), (Executor) providerB.get(), Policies.DEFAULT);
            case 8:
                return ((InferenceConfig) providerC).create(((ContextProvider) providerB).getContext(), (MaybeValue) providerA.get());
            case 9:
                // providerA is read through its instance field rather than through get.
                return MddUtil.scheduleMaintenanceTask(((ContextProvider) providerC).getContext(), (TaskSchedulerFactory) providerB.get(), (MaybeValue) ((InstanceProvider) providerA).instance);
            case 10:
                Object instance = ((InstanceProvider) providerB).instance;
                InferenceConfig inferenceConfig = ((ModelProvider) providerC).get();

                ProviderSource providerSource = providerA;

                // The instance must be a Map, or this cast fails.
                Map map = (Map) instance;
                return new ModelHolder(inferenceConfig, ((MapSource) providerSource).value, map);
            case 11:
                // Each set is copied into an ImmutableList and passed in the order C, A, B.
                return new ExecutorHolder3(ImmutableList.copyOf(((SetProvider) providerC).get()), ImmutableList.copyOf(((SetProvider) providerA).get()), ImmutableList.copyOf(((SetProvider) providerB).get()));
            default: {
                // Every kind outside 0 to 11 lands here.
                ComponentLookupDependency dependency = (ComponentLookupDependency) providerB.get();
                return new ComponentLookup(((AppHolderProvider) providerC).get());
            }
        }
    }

    // The trailing array parameter only selects this order of the providers.
    public MultiProvider(ProviderSource providerA, ProviderSource providerC,
                         ProviderSource providerB, int kind, float[] floatMarker) {
        this.kind = kind;
        this.providerA = providerA;
        this.providerC = providerC;
        this.providerB = providerB;
    }

    /**
     * Arguments arrive in the order C, A, B.
     */
    public MultiProvider(ProviderSource providerC, ProviderSource providerA,
                         ProviderSource providerB, int kind, short[] shortMarker) {
        this.kind = kind;
        this.providerC = providerC;
        this.providerA = providerA;
        this.providerB = providerB;
    }

    /**
     * Arguments arrive in the order B, C, A.
     */
    public MultiProvider(ProviderSource providerB, ProviderSource providerC,
                         ProviderSource providerA, int kind, boolean[][] booleanMarker) {
        this.kind = kind;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerA = providerA;
    }

    /**
     * A call with three ProviderSource values picks the first constructor as more specific, so
     * this one runs only when the first argument's static type is not ProviderSource; arguments
     * arrive as C, B, A.
     */
    public MultiProvider(Object providerC, ProviderSource providerB,
                         ProviderSource providerA, int kind) {
        this.kind = kind;
        this.providerC = providerC;
        this.providerB = providerB;
        this.providerA = providerA;
    }
}
