/*
 * A single provider class that builds one of many objects, chosen by the variant number, from two
 * provider sources. Each get pulls from providerA and providerB, casts the results to what that
 * case needs and returns a new object, except where it returns an Optional, a list or a value held
 * by a source. The two constructors differ only in which argument becomes providerA and which
 * providerB, so the same case can be wired with its sources in either order.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.ulm.LargeLanguageModelFactoryEdgeTpu;

import java.util.Optional;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ComponentFactory implements Provider {
    private final int variant;
    private final ProviderSource providerA;
    private final ProviderSource providerB;

    public ComponentFactory(ProviderSource providerSource, ProviderSource providerSource2, int i) {
        this.variant = i;
        this.providerA = providerSource;
        this.providerB = providerSource2;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Case 0 takes the context from providerA and the device config from providerB.
                return new DeviceModeCheckerImpl(((ContextProvider) this.providerA).get(), (DeviceConfig) this.providerB.get());
            case 1:
                // Case 1 reads the sources the other way round: context from providerB, data store
                // from providerA.
                return new AiCoreGlobalsImpl(((ContextProvider) this.providerB).get(), (GroupNameConstants) this.providerA.get());
            case 2:
                // Uses the listener held in providerA's Optional when present; only when it is
                // empty does the supplier build one from the providerB queue.
                ModelLifecycleListener lifecycleListener = (ModelLifecycleListener) ((Optional) ((InstanceProvider) this.providerA).instance).orElseGet(new SwitchSupplier((TaskQueue) this.providerB.get(), 1));
                // getClass throws NullPointerException here if the result is null, instead of
                // later at first use.
                lifecycleListener.getClass();
                return lifecycleListener;
            case 3:
                return new MddManager((Executor) this.providerB.get(), (ModelFlags) this.providerA.get());
            case 4:
                return TraceConstants.createFileStore(((ContextProvider) this.providerB).get(), (TaskSchedulerFactory) this.providerA.get());
            case 5:
                return new MddFileStore((MddUtil) this.providerB.get(), (ExecutorHandle) this.providerA.get());
            case 6:
                return TraceConstants.createFileWriter(((ContextProvider) this.providerB).get(), (TaskSchedulerFactory) this.providerA.get());
            case 7:
                return ((ValueHolder) this.providerA.get()).getQueue(ModuleKind.AICORE, (ExecutorHandle) this.providerB.get());
            case 8:
                Context context = ((ContextProvider) this.providerB).get();
                ModelFlags modelFlags = (ModelFlags) this.providerA.get();
                // Case 8 returns an empty Optional for non-system users and when the populator
                // status is DISABLED or UNSPECIFIED; only other statuses build a defrag config.
                if (!FeatureMapper.isSystemUser(context)) {
                    return Optional.empty();
                }
                int populatorStatus = modelFlags.getPopulatorStatus();
                if (populatorStatus != PopulatorStatus.DISABLED && populatorStatus != PopulatorStatus.UNSPECIFIED) {
                    ConfigBuilder configBuilder = new ConfigBuilder((byte[]) null, (char[]) null);
                    configBuilder.supplier = new ChainedTaskProvider(new LazyModuleProvider(modelFlags, 0), 14);
                    // The fallback is set only when the AicModels__set_file_defrag_override flag
                    // reads true, with false as its default; otherwise it is left untouched.
                    if (modelFlags.store.getBoolean(new BooleanFlag("AicModels__set_file_defrag_override", (Boolean) false))) {
                        configBuilder.fallback = MaybeValue.of(new DefragDefault());
                    }
                    FileDefragConfig defragConfig;
                    if (configBuilder.supplier != null) {
                        Checks.require(true, "Exactly one of supplier and (package name, flag name) should be provided.");
                        defragConfig = new FileDefragConfig((AsyncCallable) configBuilder.supplier, (MaybeValue) configBuilder.fallback);
                    } else {
                        Checks.require(false, "Both package name and config name should be provided.");
                        defragConfig = new FileDefragConfig(new ChainedTaskProvider(configBuilder, 13), (MaybeValue) configBuilder.fallback);
                    }
                    return Optional.of(defragConfig);
                }
                return Optional.empty();
            case 9:
                return TraceConstants.createFileReader(((ContextProvider) this.providerB).get(), (TaskSchedulerFactory) this.providerA.get());
            case 10:
                // Case 10 assembles an executor from the handle and timing holder with
                // ExecutorDefaults.DEFAULT as its fallback.
                ExecutorHandle executorHandle = (ExecutorHandle) this.providerB.get();
                ExecutorHolder3 executorTiming = (ExecutorHolder3) this.providerA.get();
                ExecutorBuilder executorBuilder = new ExecutorBuilder();
                executorBuilder.handle = executorHandle;
                executorBuilder.holder = executorTiming;
                executorBuilder.setFallback(ExecutorDefaults.DEFAULT);
                return executorBuilder.build();
            case 11:
                return new AicFeatures((TaskQueue) this.providerA.get(), (FeatureSignatureVerifier) this.providerB.get());
            case 12:
                return new EdgeTpuContextFeatureFactory(((LifecycleListenerProvider) this.providerA).get(), ((ContextProvider) this.providerB).get(), 1);
            case 13:
                // Case 13 passes a TextFilterSettings of -1.0f and the listener from providerB,
                // whereas case 12 takes the listener from providerA and a context from providerB.
                return new EdgeTpuContextFeatureFactory(new TextFilterSettings(-1.0f), ((LifecycleListenerProvider) this.providerB).get(), 0);
            case 14:
                GroupNameConstants groupNameConstants = (GroupNameConstants) this.providerB.get();
                // Case 14 returns an immutable two-element list, the feature manager first and the
                // data store second.
                ImmutableList create = ImmutableList.of((AiCoreFeatureManager) this.providerA.get(), groupNameConstants);
                create.getClass();
                return create;
            case 15:
                // Reads the Optional held directly in providerB's instance field instead of
                // calling get.
                return new AicTextViewHelper((ValueHolder) this.providerA.get(), (Optional) ((InstanceProvider) this.providerB).instance);
            case 16:
                return CompatUtils.loadSafetyRoleState(((ContextProvider) this.providerB).get(), (TaskSchedulerFactory) this.providerA.get());
            case 17:
                return new ServiceExecutor((ExecutorService) this.providerA.get(), ((ContextProvider) this.providerB).get());
            case 18:
                return new ExecutorTiming((Clock) this.providerA.get(), (AicConfig) this.providerB.get());
            case 19:
                // Case 19 calls BackgroundExecutors.createExecutor on every get instead of taking
                // an executor from a provider.
                TaskQueue queue = ((ValueHolder) this.providerA.get()).getQueue(ModuleKind.DEVICE_PERSONALIZATION_SERVICES, BackgroundExecutors.createExecutor());
                DeviceQueue deviceQueue = new DeviceQueue(queue);
                TaskQueue deviceTaskQueue = deviceQueue.taskQueue;
                // The wrapped queue must be a FlagTaskQueue or the cast throws; the listener is
                // registered before the DeviceQueue is returned, so it is in place from the first
                // update.
                FlagUpdateListener updateListener = new FlagUpdateListener(deviceQueue, 8);
                ((FlagTaskQueue) deviceTaskQueue).updates.addListener(updateListener);
                return deviceQueue;
            default:
                // Every variant not listed, 20 and above or negative, lands here: a Map from
                // providerB and an Optional from providerA, both read as held instances.
                return new StatsReporter((Map) ((InstanceProvider) this.providerB).instance, (Optional) ((InstanceProvider) this.providerA).instance);
        }
    }

    /**
     * The trailing byte array only selects this overload and is ignored; the two sources are
     * stored swapped relative to the other constructor.
     */
    public ComponentFactory(ProviderSource providerSource, ProviderSource providerSource2, int i, byte[] bArr) {
        this.variant = i;
        this.providerB = providerSource;
        this.providerA = providerSource2;
    }
}
