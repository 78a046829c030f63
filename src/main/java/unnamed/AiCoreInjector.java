/*
 * Builds and holds a graph of providers that supplies the application object, four broadcast
 * receivers, the settings fragment, six background workers and the view-model and service
 * sub-builders. The descriptor constructor creates every binding in dependency order:
 * initBaseBindings first, then the long inline section, then initWorkerBindings and finally
 * initSchedulerBindings, each step reading fields that earlier steps assigned. Three
 * DelegatingProviders (schedulerDelegate, fileStore and workConfiguration) are created empty,
 * passed to consumers, and given their targets later, which lets bindings that depend on each
 * other in a cycle be built at all. The inject and getter methods only read the finished
 * providers, so they rely on the constructor having returned.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.app.preload.PreloadModelBroadcastReceiver;
import com.google.android.apps.aicore.app.settings.AiCoreSettingsFragment;
import com.google.android.apps.aicore.filestore.earlydownload.BootCompletedReceiver;
import com.google.android.apps.aicore.filestore.earlydownload.PackageReplacedReceiver;
import com.google.android.apps.aicore.filestore.earlydownload.SuwBroadcastReceiver;

import java.util.Set;

/**
 * One object implements every entry-point and injector interface listed here, so each of those
 * roles reads the same set of provider fields; the sub-builders and the settings-fragment injector
 * receive this object through the instance field rather than through an interface.
 */
public final class AiCoreInjector implements SingletonComponentProvider, StartupComponent, ServiceComponentEntryPoint, BootCompletedReceiverInjector, PackageReplacedReceiverInjector, SuwBroadcastReceiverInjector, PreloadModelBroadcastReceiverInjector, ResourceComponent, SettingsFragmentMembersInjector, KeyHolder, ViewModelComponentEntryPoint, ComponentMarker
{
    /**
     * contextProvider wraps the descriptor passed to the constructor and is the most common root
     * input below; it is public, as are configBundleSingleton, instance, context and fileStore,
     * while every other field is package-private.
     */
    public ProviderSource contextProvider;
    ProviderSource applicationContextFactory;
    ProviderSource applicationContext;
    ProviderSource serviceBindingBundle;
    ProviderSource handleAssistedProvider;
    ProviderSource serviceAssistedProvider;
    ProviderSource schedulingFactory;
    ProviderSource schedulingAssistedProvider;
    ProviderSource absentOptionalSchedulerInput;
    ProviderSource schedulingService;
    ServiceDependencies handleAssistedFactory;
    AicTextViewHelper schedulingAssistedFactory;
    ServiceAssistedFactory serviceAssistedFactory;
    AicTextViewHelper coreConfigFactory;
    ProviderSource configContext;
    ProviderSource serviceHandleFactory;
    ProviderSource serviceHandle;
    ProviderSource downloadManagerPair;
    ProviderSource storeScheduler;
    ProviderSource contextSchedulerFactory;
    ProviderSource contextScheduler;
    ProviderSource schedulerBundleFactory;
    ProviderSource schedulerBundle;
    ProviderSource optionalValueScheduler;
    /**
     * schedulerDelegate is declared as ProviderSource but holds a DelegatingProvider;
     * initWorkerBindings passes it to schedulerDelegateFactory and only afterwards gives it a
     * target, so it must get that target before anything calls get() on it.
     */
    ProviderSource schedulerDelegate;
    ProviderSource schedulerDelegateFactory;
    ProviderSource schedulerDelegateValue;
    ProviderSource delegateChainFactory;
    ProviderSource absentOptionalServiceInput;
    ProviderSource coreConfigValue;
    ProviderSource serviceBindingFactory;
    ProviderSource serviceBinding;
    ProviderSource coreDefaults;
    ProviderSource absentDefaultValue;
    ProviderSource optionalValueFactory;
    ProviderSource optionalValue;
    ProviderSource absentSettingValue;
    ProviderSource optionalSettingFactory;
    ProviderSource absentOverrideValue;
    ProviderSource optionalOverrideFactory;
    ProviderSource absentResolverInput;
    ProviderSource nullableResolverDefaults;
    ProviderSource resolverFactory;
    ProviderSource absentConfigInput;
    ProviderSource absentConfigExtra;
    ProviderSource optionalValueDerived;
    ProviderSource mapBackedFactory;
    ProviderSource compositeConfig;
    ProviderSource absentPairedInput;
    ProviderSource pairedConfigFactory;
    ProviderSource absentPairedExtra;
    ProviderSource configBundle;
    public ProviderSource configBundleSingleton;
    ProviderSource storeHandle;
    /**
     * The descriptor constructor sets instance to this, and the view-model builder, the service
     * builder and the settings-fragment injector all receive it; the no-argument constructor
     * leaves it null.
     */
    public AiCoreInjector instance;
    /**
     * context holds the constructor's descriptor; injectPreloadModelBroadcastReceiver reads its
     * value field directly as the Android Context instead of going through a provider.
     */
    public MessageDescriptor context;
    ProviderSource modelPreloader;
    ProviderSource extendedDefaults;
    ProviderSource mapPairFactory;
    ProviderSource extendedConfig;
    ProviderSource absentExtendedInput;
    ProviderSource pairedExtendedFactory;
    ProviderSource extendedBundle;
    ProviderSource jobController;
    ProviderSource jobBundle;
    ProviderSource contextSetEntry;
    ProviderSource contextEntrySet;
    ProviderSource defaultSetEntry;
    ProviderSource contextEntry;
    ProviderSource defaultEntrySet;
    ProviderSource sharedInstance;
    ProviderSource sharedConfigEntry;
    ProviderSource contextConfigEntry;
    ProviderSource configEntrySet;
    ProviderSource entrySetBundle;
    ProviderSource configuredEntries;
    ProviderSource contextEntries;
    ProviderSource storeSingleton;
    ProviderSource storeInputFactory;
    ProviderSource storeBundle;
    ProviderSource databaseBinding;
    ProviderSource databaseDerived;
    ProviderSource databaseAccessor;
    ProviderSource storeFactory;
    ProviderSource storeOutputFactory;
    ProviderSource storeBindingFactory;
    ProviderSource clientSingleton;
    ProviderSource clientRegistryFactory;
    ProviderSource clientFeatureMap;
    ProviderSource clientFeatures;
    ProviderSource wrappedUpdateFactory;
    ProviderSource clientConfigFactory;
    ProviderSource absentOptionalClientInput;
    ProviderSource contextOptionalFactory;
    ProviderSource contextOptional;
    ProviderSource wrappedContextOptional;
    ProviderSource lifecycleFactory;
    ProviderSource lifecycleDerivedFactory;
    ProviderSource nullableLifecycle;
    ProviderSource clientStateFactory;
    ProviderSource absentOptionalClientState;
    ProviderSource optionalStoreBinding;
    ProviderSource jobSourceFactory;
    ProviderSource jobEntryTen;
    ProviderSource jobEntryThirteen;
    ProviderSource jobEntryEight;
    ProviderSource jobEntryNine;
    ProviderSource jobClockEntry;
    ProviderSource jobEntryFifteen;
    ProviderSource jobEntryFourteen;
    ProviderSource jobEntryTwelve;
    ProviderSource jobEntryEleven;
    ProviderSource jobContextEntry;
    ProviderSource jobEntrySet;
    ProviderSource jobSetFactory;
    ProviderSource clockSource;
    ProviderSource storeClock;
    ProviderSource storeReporterInput;
    ProviderSource eventReporter;
    ProviderSource receiverHelperFactory;
    ProviderSource jobSchedulerFactory;
    ProviderSource jobScheduler;
    ProviderSource jobDispatcher;
    ProviderSource downloadPolicy;
    ProviderSource contextEntriesBinding;
    /**
     * workConfiguration is a DelegatingProvider whose target is set near the end of the
     * constructor; appStateFactory takes it earlier, so the worker map can depend on bindings that
     * themselves lead back to workConfiguration.
     */
    ProviderSource workConfiguration;
    ProviderSource foregroundFactory;
    ProviderSource appStateFactory;
    ProviderSource serviceState;
    ProviderSource contextEntriesState;
    /**
     * fileStore is created empty before downloadManager so that downloadManager can take it, even
     * though the file-store target is built much later from bindings that themselves reach
     * downloadManager.
     */
    public ProviderSource fileStore;
    ProviderSource contextJobBinding;
    ProviderSource schedulerSingleton;
    ProviderSource downloadManager;
    ProviderSource contextDownloadManager;
    ProviderSource downloadReporter;
    ProviderSource handleSingleton;
    ProviderSource downloadHandle;
    ProviderSource clientFeatureState;
    ProviderSource taskSingleton;
    ProviderSource downloadTask;
    ProviderSource downloadTaskPolicy;
    ProviderSource storeNotifier;
    ProviderSource notificationEntries;
    ProviderSource notificationFactory;
    ProviderSource notificationManager;
    ProviderSource downloadCoordinator;
    ProviderSource absentFileStoreInput;
    ProviderSource contextEntriesBundle;
    ProviderSource contextEntriesPair;
    ProviderSource nullableSharedConfigEntry;
    ProviderSource jobControllerState;
    ProviderSource httpsFileHandler;
    ProviderSource auxiliaryDefaults;
    ProviderSource auxiliaryConfig;
    ProviderSource absentAuxiliaryInput;
    ProviderSource pairedAuxiliaryFactory;
    ProviderSource auxiliaryBundle;
    ProviderSource preloadedFileSource;
    ProviderSource preloadedFileHandler;
    ProviderSource uriSchemeHandlers;
    ProviderSource uriSchemeRegistry;
    ProviderSource absentFileStoreOption;
    ProviderSource absentFileStoreSetting;
    ProviderSource updateSingleton;
    ProviderSource nullableUpdate;
    ProviderSource absentFileStoreFlag;
    ProviderSource nullableJobControllerState;
    ProviderSource handlerChainFactory;
    ProviderSource handlerWrapperFactory;
    ProviderSource handlerAdapterFactory;
    ProviderSource handlerOuterFactory;
    ProviderSource preloadBundle;
    ProviderSource preloadCoordinator;
    ProviderSource preloadManager;
    ProviderSource nullablePreloadManager;
    ProviderSource absentFileStoreExtra;
    DataUpdateDependencies baseModelSwitchShutdownFactory;
    ProviderSource baseModelSwitchShutdownWorker;
    DataUpdateDependencies dataUpdateShutdownFactory;
    ProviderSource dataUpdateShutdownWorker;
    AicTextViewHelper shutdownFactory;
    ProviderSource shutdownWorker;
    ExecutorHolder3 storageUsageReportingFactory;
    ProviderSource storageUsageReportingWorker;
    ProviderSource earlyDownloadCoordinator;
    ProviderSource earlyDownloadHelperFactory;
    AicTextViewHelper earlyDownloadFactory;
    ProviderSource earlyDownloadWorker;
    AssistedDependencyFactory preloadModelAssistedFactory;
    ProviderSource preloadModelDelegate;
    PreloadDependencies preloadModelFactory;
    ProviderSource preloadModelWorker;
    ProviderSource workerFactories;
    ProviderSource workerFactoryEntry;
    ProviderSource componentReference;
    ProviderSource componentEntry;
    ProviderSource workConfigurationEntries;
    ProviderSource loggerSingleton;
    ProviderSource loggerSet;
    ProviderSource absentStageInput;
    ProviderSource startupDependencies;
    ProviderSource nullableFailureModeDefaults;
    ProviderSource failureModeInitializer;
    ProviderSource absentLifecycleInput;
    ProviderSource absentLifecycleOption;
    ProviderSource lifecycleCallbacksInitializer;
    ProviderSource startupListenerMap;
    ProviderSource startupListeners;
    ProviderSource loggingSetupFactory;
    ProviderSource absentLoggingInput;
    ProviderSource loggingInitializer;
    ProviderSource uncaughtExceptionHandlerInitializer;
    ProviderSource initializationStages;
    ProviderSource stageInitializer;
    ProviderSource coreConfig;
    ProviderSource componentSwitch;
    ProviderSource componentSwitchEntry;
    ProviderSource absentOptionalTaskInput;
    ProviderSource wrappedModelFactory;
    ProviderSource protoStoreFactory;
    ProviderSource absentOptionalProtoInput;
    ProviderSource protoStoreWrapperFactory;
    ProviderSource absentOptionalCacheInput;
    ProviderSource protoCacheFactory;
    AssistedDependencyFactory configAssistedFactory;
    ProviderSource configAssistedProvider;
    ProviderSource absentOptionalConfigInput;
    ProviderSource contextStorage;
    ProviderSource absentOptionalWriterInput;
    ProviderSource configReaderFactory;
    ProviderSource listenerSet;
    ProviderSource configLoaderFactory;
    ProviderSource configWriterFactory;
    ProviderSource configStoreFactory;
    ProviderSource configStore;
    ProviderSource absentOptionalHolderInput;
    ProviderSource configHolderFactory;
    ProviderSource configBundleFactory;
    ProviderSource configBundleState;
    ProviderSource storageStatsFactory;
    ProviderSource absentOptionalCleanupInput;
    ProviderSource contextOptionalPair;
    ProviderSource cleanupInput;
    ProviderSource cleanupFactory;
    ProviderSource cleanupTask;
    ServiceAssistedFactory configServiceAssistedFactory;
    ProviderSource configServiceProvider;
    ProviderSource configTaskManager;
    ProviderSource configTaskBundle;
    ProviderSource absentOptionalBackgroundInput;
    ProviderSource optionalNotifier;
    ProviderSource backgroundTaskFactory;
    ProviderSource configContextFactory;

    /**
     * Assigns no field; the descriptor constructor calls it first through this() and then builds
     * the graph, so an object made only through this constructor has every provider field null.
     */
    public AiCoreInjector()
    {
    }

    /**
     * Builds the bindings the rest of the graph rests on: contextProvider from the descriptor,
     * applicationContext, the compositeConfig chain that ends in configBundle and
     * configBundleSingleton, and storeHandle. It has to run first in the constructor, because
     * modelPreloader, jobController and many later bindings read storeHandle or configBundle.
     */
    private final void initBaseBindings(MessageDescriptor descriptor)
    {
        ContextProvider contextInstance = (ContextProvider) (this.contextProvider = new ContextProvider(descriptor, 0));
        this.applicationContext = InstanceProvider.cached(applicationContextFactory = new ServiceFactory2(contextInstance, 6));
        StaticFactory coreFactory = PrimaryPoolSpec.INSTANCE;
        this.coreDefaults = InstanceProvider.cached(new ServiceFactory2(coreFactory, 14));
        // Every absent field in this method and in the constructor holds this same
        // OptionalDefaults.nullProvider object; the separate fields only name the slot each
        // consumer fills, so giving one slot a real input means assigning that field a different
        // provider.
        ProviderSource absent = OptionalDefaults.nullProvider;
        absentDefaultValue = absent;
        // optionalValueFactory stays unwrapped and is the provider the three bundle MultiProviders
        // take, while the cached optionalValue built over it is what the three config chains and
        // resolverFactory take.
        OptionalConfigProvider valueFactory = (OptionalConfigProvider) (this.optionalValueFactory = new OptionalConfigProvider(absent));
        this.optionalValue = InstanceProvider.cached(new ServiceFactory2(valueFactory, 13));
        absentSettingValue = absent;
        this.optionalSettingFactory = new TimeoutProvider(absent);
        absentOverrideValue = absent;
        this.optionalOverrideFactory = new ConfigProvider2(absent);
        this.absentResolverInput = absent;
        StaticFactory resolverDefaults = QueueSpec.INSTANCE;
        NullableProvider nullableDefaults = (NullableProvider) (nullableResolverDefaults = new NullableProvider(resolverDefaults));
        // resolverFactory is left unwrapped and is shared by compositeConfig, extendedConfig and
        // auxiliaryConfig, so all three config chains receive the same resolver factory as one of
        // their inputs.
        this.resolverFactory = new ExecutorHolderProvider(absentResolverInput, nullableDefaults, optionalValue);
        this.absentConfigInput = absent;
        this.absentConfigExtra = absent;
        this.optionalValueDerived = InstanceProvider.cached(new ServiceFactory2(optionalValue, 18));
        ProviderSource defaultMap = ProviderMap.DEFAULT;
        this.mapBackedFactory = new ExecutorConfigProvider(defaultMap);
        StaticFactory sharedFactory = SharedPoolSpec.INSTANCE;
        // compositeConfig is the first of three parallel config chains; extendedConfig and
        // auxiliaryConfig follow in the constructor. Each chain feeds a TaskProvider with a
        // null-provider second input, which feeds a MultiProvider together with the null provider
        // and optionalValueFactory, producing configBundle, extendedBundle and auxiliaryBundle.
        // The chains differ in their defaults source (PrimaryPoolSpec, SecondaryPoolSpec,
        // TertiaryPoolSpec), in some middle inputs and in their trailing integers.
        ProviderSource composite = compositeConfig = InstanceProvider.cached(new SharedResourcesProvider(coreDefaults, optionalValue, optionalSettingFactory, optionalOverrideFactory, sharedFactory, resolverFactory, absentConfigInput, absentConfigExtra, optionalValueDerived, mapBackedFactory));
        absentPairedInput = absent;
        TaskProvider pairedFactory = (TaskProvider) (pairedConfigFactory = new TaskProvider(composite, absent, 1));
        absentPairedExtra = absent;
        // configBundle is cached, and configBundleSingleton wraps that cached provider again.
        // Consumers below take one or the other, and both rest on the same MultiProvider.
        ProviderSource singleton = configBundleSingleton = InstanceProvider.cached(configBundle = InstanceProvider.cached(new MultiProvider((ProviderSource) pairedFactory, absent, optionalValueFactory, 4, (float[]) null)));
        // storeHandle joins applicationContext with configBundleSingleton. modelPreloader,
        // jobController, storeScheduler, storeClock, storeReporterInput, storeNotifier,
        // optionalStoreBinding, foregroundFactory, delegateChainFactory and flagStore all read it,
        // so it must exist before the constructor continues past initBaseBindings.
        storeHandle = InstanceProvider.cached(new ComponentFactory(applicationContext, singleton, 7));
    }

    /**
     * Builds serviceHandle, the schedulerDelegate cycle, serviceBinding and the handle and service
     * assisted factories. It reads fields that the constructor assigns only in its later part,
     * such as configContextFactory, configTaskBundle, backgroundTaskFactory, optionalNotifier,
     * coreConfig, earlyDownloadCoordinator, downloadReporter and jobScheduler, so it is called
     * only after all of them exist.
     */
    private final void initWorkerBindings()
    {
        // configContextFactory is assigned at the very end of the inline constructor section, just
        // before this method is called; calling this method any earlier would pass a null factory
        // to InstanceProvider.cached here.
        ProviderSource cachedConfigContext = configContext = InstanceProvider.cached(configContextFactory);
        this.serviceHandle = InstanceProvider.cached(serviceHandleFactory = new SevenDependencyFactory(configTaskBundle, backgroundTaskFactory, configBundle, configBundle, storeNotifier, optionalNotifier, cachedConfigContext, 0));
        this.downloadManagerPair = InstanceProvider.cached(new ComponentFactory(downloadManager, earlyDownloadCoordinator, 14, null));
        this.storeScheduler = InstanceProvider.cached(new SingleDependencyFactory(storeHandle, 18));
        ProviderSource scheduler = contextScheduler = InstanceProvider.cached(contextSchedulerFactory = new SingleDependencyFactory(contextProvider, 17));
        this.schedulerBundle = InstanceProvider.cached(schedulerBundleFactory = new MultiProvider(serviceState, storeScheduler, scheduler, 2));
        this.optionalValueScheduler = InstanceProvider.cached(new ServiceFactory2(optionalValueFactory, 0));
        // The steps form a cycle: schedulerDelegate is created empty, schedulerDelegateValue wraps
        // it, delegateChainFactory takes schedulerDelegateValue, delegateTarget takes
        // delegateChainFactory, and setDelegate then points schedulerDelegate at delegateTarget.
        // The target thus depends, through the chain, on the very delegate that resolves to it,
        // and only the empty-then-filled DelegatingProvider lets both sides be built.
        DelegatingProvider delegate = (DelegatingProvider) (this.schedulerDelegate = new DelegatingProvider());
        ProviderSource delegateValue = schedulerDelegateValue = InstanceProvider.cached(schedulerDelegateFactory = new ServiceFactory2(delegate, 2));
        this.delegateChainFactory = new InferenceSchedulerProvider(optionalValueScheduler, storeHandle, delegateValue);
        StatelessFactory delegateDefaults = CoordinatorDefaults.INSTANCE;
        ProviderSource delegateTarget = InstanceProvider.cached(new SevenDependencyFactory(serviceHandle, extendedBundle, downloadManagerPair, schedulerBundle, (ProviderSource) delegateDefaults, delegateChainFactory, storeHandle, 3, (short[]) null));
        // delegateTarget is kept only in a local, so the rest of the graph reaches it solely
        // through schedulerDelegate; TupleSupplier here and schedulingService in
        // initSchedulerBindings take schedulerDelegate itself.
        DelegatingProvider.setDelegate((DelegatingProvider) schedulerDelegate, delegateTarget);
        this.absentOptionalServiceInput = OptionalDefaults.emptyOptionalProvider;
        // coreConfigValue is built with ValueHolder.asProvider over one AicTextViewHelper made
        // from serviceState and coreConfig, rather than with InstanceProvider.cached like its
        // neighbours; coreConfig is assigned in the constructor before this method runs.
        ProviderSource configValue = coreConfigValue = ValueHolder.asProvider(coreConfigFactory = new AicTextViewHelper(serviceState, coreConfig));
        TupleSupplier bindingFactory = new TupleSupplier(schedulerDelegate, extendedBundle, downloadReporter, configValue, foregroundFactory);
        serviceBindingFactory = bindingFactory;
        // serviceBinding takes the unwrapped TupleSupplier and jobSetFactory, then feeds
        // serviceBindingBundle, which in turn feeds ServiceDependencies; jobScheduler and
        // downloadManagerPair are passed to all three of these bindings.
        ProviderSource binding = serviceBinding = InstanceProvider.cached(new SixDependencyFactory(jobScheduler, downloadManagerPair, storeClock, jobSetFactory, (ProviderSource) bindingFactory, serviceHandle, 3, (short[]) null));
        ProviderSource bindingBundle = serviceBindingBundle = InstanceProvider.cached(new ExecutorProvider(binding, jobScheduler, downloadManagerPair, storeClock, serviceHandle, configBundle, appStateFactory, contextProvider, downloadReporter, 1, null));
        StatelessFactory handleDefaults = HandleStatelessFactory.INSTANCE;
        ServiceDependencies handleFactory = handleAssistedFactory = new ServiceDependencies(jobScheduler, downloadManagerPair, receiverHelperFactory, contextProvider, absentOptionalServiceInput, bindingBundle, eventReporter, foregroundFactory, handleDefaults);
        // handleAssistedProvider and serviceAssistedProvider are fixed providers over factory
        // objects built once here, and serviceAssistedFactory takes handleAssistedProvider.
        // initSchedulerBindings reads both providers, which is why it has to run after this
        // method.
        FixedProvider handleProvider = (FixedProvider) (handleAssistedProvider = FixedProviders.of(new ServiceFactoryImpl(handleFactory, 0)));
        ServiceAssistedFactory serviceFactory = serviceAssistedFactory = new ServiceAssistedFactory(contextProvider, configBundle, absentOptionalServiceInput, modelPreloader, handleProvider, handleDefaults, null);
        serviceAssistedProvider = FixedProviders.of(new AssistedServiceAdapter(serviceFactory));
    }

    /**
     * Combines serviceAssistedProvider, handleAssistedProvider and modelPreloader into
     * schedulingFactory, wraps that in the fixed schedulingAssistedProvider, and builds the cached
     * schedulingService from it together with contextProvider, schedulerDelegate, storeHandle,
     * downloadReporter and serviceState. Because it reads providers that initWorkerBindings sets,
     * it is the last step of the constructor.
     */
    private final void initSchedulerBindings()
    {
        FactoryProvider schedulingInstance = (FactoryProvider) (schedulingFactory = new FactoryProvider(serviceAssistedProvider, handleAssistedProvider, modelPreloader));
        AicTextViewHelper schedulingHelper = schedulingAssistedFactory = new AicTextViewHelper(modelPreloader, schedulingInstance, null);
        this.schedulingAssistedProvider = FixedProviders.of(new ServiceFactoryImpl(schedulingHelper, 1));
        // schedulingService receives OptionalDefaults.emptyOptionalProvider in its last slot, not
        // the nullProvider used by the absent fields elsewhere; these are two different
        // OptionalDefaults fields.
        ProviderSource absentOptional = absentOptionalSchedulerInput = OptionalDefaults.emptyOptionalProvider;
        schedulingService = InstanceProvider.cached(new SevenDependencyFactory(contextProvider, schedulerDelegate, storeHandle, schedulingAssistedProvider, downloadReporter, serviceState, absentOptional, 2, (char[]) null));
    }

    /**
     * Only loggerSet is deferred: InstanceProvider.lazy wraps it so the LazySetHolder decides when
     * the logger set is resolved, while workConfiguration and stageInitializer are resolved here
     * at once and their results stored on the application.
     */
    @Override
    public final void injectApplication(InjectedApplication target)
    {
        target.delegate = (ModuleSet) workConfiguration.get();
        LazyValue lazyLoggers = InstanceProvider.lazy(loggerSet);
        target.lazySetHolder = new LazySetHolder(lazyLoggers);
        target.initializer = (AppInitializer) stageInitializer.get();
    }

    /**
     * Each call returns a new ComponentBuilder, passing instance, the fully built component; no
     * builder is kept on this object.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder()
    {
        return new ComponentBuilder(instance, 0);
    }

    /**
     * Same as the view-model builder: a new ServiceBuilder on every call, given instance; none is
     * stored here.
     */
    @Override
    public final ServiceComponentBuilder getServiceComponentBuilder()
    {
        return new ServiceBuilder(instance, 0);
    }

    /**
     * Returns the constant ComponentKeys.KEYS; this class neither adds to nor filters that set.
     */
    @Override
    public final Set keySet()
    {
        return ComponentKeys.KEYS;
    }

    /**
     * Does nothing, since every binding is created in the constructor; a caller of initialize gets
     * no further setup from this component.
     */
    @Override
    public final void initialize()
    {
    }

    /**
     * Builds a new EarlyDownloadScheduler on each call from the current work configuration and job
     * controller. Each receiver that needs one gets its own.
     */
    public final EarlyDownloadScheduler createServiceHelper()
    {
        // jobController.get() is called here and again by each receiver injector for its
        // featureConfig, so the scheduler and the receiver each get their value from a separate
        // get() on the same cached provider.
        ModuleSet configuration = (ModuleSet) workConfiguration.get();
        ModelFlags controller = (ModelFlags) jobController.get();
        return new EarlyDownloadScheduler(configuration, controller);
    }

    /**
     * The BootCompletedReceiver, PackageReplacedReceiver and SuwBroadcastReceiver injectors set
     * downloadScheduler, featureConfig and eligibilityChecker the same way; only
     * PackageReplacedReceiver also receives a clock.
     */
    @Override
    public final void injectBootCompletedReceiver(BootCompletedReceiver receiver)
    {
        receiver.downloadScheduler = createServiceHelper();
        receiver.featureConfig = (ModelFlags) jobController.get();
        // eligibilityChecker is the eventReporter binding, built from contextProvider and
        // storeReporterInput, cast to DeviceModeChecker; all four receiver injectors use it.
        receiver.eligibilityChecker = (DeviceModeChecker) eventReporter.get();
    }

    @Override
    public final void injectPackageReplacedReceiver(PackageReplacedReceiver receiver)
    {
        // The clock is the serviceState provider cast to Clock; serviceState is the cached
        // provider over QuotaLogTags.TAG and is also an input to downloadManager, downloadHandle,
        // schedulerBundle and several workers.
        receiver.clock = (Clock) serviceState.get();
        receiver.downloadScheduler = createServiceHelper();
        receiver.featureConfig = (ModelFlags) jobController.get();
        receiver.eligibilityChecker = (DeviceModeChecker) eventReporter.get();
    }

    @Override
    public final void injectPreloadModelBroadcastReceiver(PreloadModelBroadcastReceiver receiver)
    {
        // Unlike the other three receivers, this one gets no download scheduler; its context comes
        // straight from the descriptor's value field and its feature flags from modelPreloader,
        // cast to AicConfig.
        receiver.context = (Context) context.value;
        receiver.featureFlags = (AicConfig) modelPreloader.get();
        receiver.eligibilityChecker = (DeviceModeChecker) eventReporter.get();
    }

    @Override
    public final void injectSuwBroadcastReceiver(SuwBroadcastReceiver receiver)
    {
        receiver.downloadScheduler = createServiceHelper();
        receiver.featureConfig = (ModelFlags) jobController.get();
        receiver.eligibilityChecker = (DeviceModeChecker) eventReporter.get();
    }

    /**
     * The settings fragment is not built through an activity component, so the main graph builds
     * its fragment component for it.
     */
    @Override
    public final void injectFragment(AiCoreSettingsFragment fragment)
    {
        // A new SettingsFragmentInjector is made for each call and dropped after it injects the
        // fragment; it receives instance.
        new SettingsFragmentInjector(instance).injectFragment(fragment);
    }

    @Override
    public final ValueHolder resourceInfoStore()
    {
        // coreConfig is the cached provider over CacheHolder9.CACHE; its result is cast to
        // ValueHolder and returned as is.
        return (ValueHolder) coreConfig.get();
    }

    /**
     * Wraps the current store handle in a new ValueHolder on every call; only the store handle
     * itself comes from the graph.
     */
    @Override
    public final ValueHolder flagStore()
    {
        TaskQueue handle = (TaskQueue) storeHandle.get();
        return new ValueHolder(handle);
    }

    /**
     * Builds the whole graph in one pass. Each binding is created after the fields it takes,
     * except where a DelegatingProvider (schedulerDelegate, fileStore, workConfiguration) is
     * handed out first and filled later. The closing calls to initWorkerBindings and
     * initSchedulerBindings read fields assigned throughout this body, so any new binding they
     * need must be created above them.
     */
    public AiCoreInjector(MessageDescriptor descriptor)
    {
        this();
        // instance and context are set before any binding is built, so the providers given this
        // during construction, componentReference and componentSwitch, receive an object whose
        // instance and context are already set.
        instance = this;
        this.context = descriptor;
        initBaseBindings(descriptor);
        // modelPreloader reads storeHandle, so it can only be built after initBaseBindings; the
        // assisted factories in both init methods, the preload receiver and four of the six
        // workers take it.
        modelPreloader = InstanceProvider.cached(new ServiceFactory2(storeHandle, 4));
        StaticFactory extendedFactory = SecondaryPoolSpec.INSTANCE;
        extendedDefaults = InstanceProvider.cached(new ServiceFactory2(extendedFactory, 16));
        ProviderSource defaultMap = ProviderMap.DEFAULT;
        // mapPairFactory pairs ProviderMap.DEFAULT with mapBackedFactory and fills the map slot of
        // the extended chain, while compositeConfig and auxiliaryConfig take mapBackedFactory
        // directly.
        mapPairFactory = new ThreadMonitorProvider(defaultMap, mapBackedFactory);
        StaticFactory fallbackFactory = ExecutorPoolSpec.INSTANCE;
        StaticFactory sharedFactory = SharedPoolSpec.INSTANCE;
        // Compared with compositeConfig, this chain uses extendedDefaults in the first slot and
        // ExecutorPoolSpec in place of the two optional setting and override factories, keeps
        // SharedPoolSpec, resolverFactory, both absent inputs and optionalValueDerived, and takes
        // mapPairFactory last.
        extendedConfig = InstanceProvider.cached(new ExecutorProvider(extendedDefaults, optionalValue, fallbackFactory, sharedFactory, resolverFactory, absentConfigInput, absentConfigExtra, optionalValueDerived, mapPairFactory, 0));
        ProviderSource absent = OptionalDefaults.nullProvider;
        absentExtendedInput = absent;
        TaskProvider pairedExtended = (TaskProvider) (pairedExtendedFactory = new TaskProvider(extendedConfig, absent, 2));
        // extendedBundle passes absentPairedExtra where configBundle's MultiProvider took the
        // local null provider directly; both are the same OptionalDefaults.nullProvider object.
        extendedBundle = InstanceProvider.cached(new MultiProvider((ProviderSource) pairedExtended, absentPairedExtra, optionalValueFactory, 6, (float[]) null));
        // jobController reads storeHandle; jobBundle then joins extendedBundle with it, and
        // jobController is read by the receiver injectors, createServiceHelper and most of the
        // download bindings below.
        ProviderSource controller = jobController = InstanceProvider.cached(new SingleDependencyFactory(storeHandle, 4));
        jobBundle = InstanceProvider.cached(new ComponentFactory(extendedBundle, controller, 3, null));
        contextSetEntry = InstanceProvider.cached(new IndexedProvider(contextProvider, 16));
        // Three sets feed entrySetBundle: contextEntrySet with one entry, defaultEntrySet with two
        // and configEntrySet with two; each SetProviderBuilder is sized to exactly the number of
        // add calls that follow it, one, two and two.
        SetProviderBuilder contextEntryBuilder = new SetProviderBuilder(1);
        contextEntryBuilder.add(contextSetEntry);
        contextEntrySet = contextEntryBuilder.build();
        defaultSetEntry = InstanceProvider.cached(SetEntryFactory.INSTANCE);
        contextEntry = InstanceProvider.cached(new SingleDependencyFactory(contextProvider, 2));
        SetProviderBuilder defaultEntryBuilder = new SetProviderBuilder(2);
        defaultEntryBuilder.add(defaultSetEntry);
        defaultEntryBuilder.add(contextEntry);
        defaultEntrySet = defaultEntryBuilder.build();
        // sharedInstance comes from SingleInstanceProviders.of rather than
        // InstanceProvider.cached; besides sharedConfigEntry it feeds
        // uncaughtExceptionHandlerInitializer and cleanupFactory.
        ProviderSource shared = sharedInstance = SingleInstanceProviders.of(SharedProviders.RESOURCES_PROVIDER);
        sharedConfigEntry = InstanceProvider.cached(new ComponentFactory(shared, configBundleSingleton, 5, null));
        contextConfigEntry = InstanceProvider.cached(new SingleDependencyFactory(contextProvider, 5));
        SetProviderBuilder configEntryBuilder = new SetProviderBuilder(2);
        configEntryBuilder.add(sharedConfigEntry);
        configEntryBuilder.add(contextConfigEntry);
        SetProvider configEntries = (SetProvider) (configEntrySet = configEntryBuilder.build());
        ProviderSource bundle = entrySetBundle = InstanceProvider.cached(new MultiProvider(contextEntrySet, defaultEntrySet, (ProviderSource) configEntries, 11, (short[]) null));
        // configuredEntries joins configBundleSingleton with entrySetBundle. Four cached
        // ComponentFactory bindings are later built over contextProvider and configuredEntries
        // with different trailing integers: contextEntries, contextEntriesBinding,
        // contextEntriesState and notificationEntries; each is its own provider even though their
        // inputs match.
        ProviderSource configured = configuredEntries = InstanceProvider.cached(new ComponentFactory(configBundleSingleton, bundle, 10, null));
        contextEntries = InstanceProvider.cached(new ComponentFactory(contextProvider, configured, 6, null));
        ProviderSource store = storeSingleton = InstanceProvider.cached(StoreSingletonFactory.INSTANCE);
        // storeInputFactory and storeOutputFactory are DualInputFactory instances over the same
        // applicationContext and storeSingleton, with trailing integers 1 and 0; only the first
        // feeds storeBundle, and only the second feeds storeBindingFactory.
        storeInputFactory = new DualInputFactory(applicationContext, store, 1);
        StatelessSource storeSource = StoreStatelessSource.INSTANCE;
        StatelessFactory storeDefaults = StoreStatelessFactory.INSTANCE;
        storeBundle = InstanceProvider.cached(new FourDependencyFactory(contextProvider, storeSource, storeDefaults, storeInputFactory, 4));
        StatelessFactory databaseDefaults = DatabaseStatelessFactory.INSTANCE;
        // The database chain is three cached steps, each a binding over the one before it:
        // databaseBinding over applicationContext, databaseDerived, then databaseAccessor;
        // storeFactory takes only databaseAccessor.
        ProviderSource database = databaseBinding = InstanceProvider.cached(new ComponentFactory(applicationContext, databaseDefaults, 19));
        ProviderSource derived = databaseDerived = InstanceProvider.cached(new ServiceFactory2(database, 5));
        ProviderSource accessor = databaseAccessor = InstanceProvider.cached(new ServiceFactory2(derived, 7));
        this.storeFactory = new StoreFactory(storeBundle, storeSource, accessor);
        DualInputFactory outputFactory = (DualInputFactory) (storeOutputFactory = new DualInputFactory(applicationContext, storeSingleton, 0));
        this.storeBindingFactory = new StoreBindingFactory(storeFactory, outputFactory);
        ProviderSource client = clientSingleton = InstanceProvider.cached(ClientSingletonFactory.INSTANCE);
        // clientRegistryFactory is left unwrapped and is taken by both clientConfigFactory and
        // handlerChainFactory; storeBundle reaches it directly and again through
        // storeBindingFactory.
        this.clientRegistryFactory = new ClientRegistryFactory(contextProvider, storeBundle, storeBindingFactory, client);
        // Client features keyed by AiCoreClient
        ProviderMapBuilder featureBuilder = new ProviderMapBuilder(57, null);
        featureBuilder.put(AiCoreClient.SUSPICIOUS_MESSAGE_ALERTS, SuspiciousMessageAlertsFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.STRESSTEST_CORE_DEFAULT, StresstestCoreDefaultFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PROTECTED_DOWNLOAD_TESTING, ProtectedDownloadTestingFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PSI_MDD_MODELS_CLIENT, PsiMddModelsClientFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PSI_LLM_OUTPUT_CLASSIFIER_CLIENT, PsiLlmOutputClassifierClientFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PSI_NON_LLM_OUTPUT_CLASSIFIER_CLIENT, PsiNonLlmOutputClassifierClientFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PSI_TEXT_INPUT_REGEXT_ONLY_CLASSIFIER_CLIENT, PsiTextInputRegextOnlyClassifierClientFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PSI_TEXT_OUTPUT_REGEX_ONLY_CLASSIFIER_CLIENT, PsiTextOutputRegexOnlyClassifierClientFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PLAY_PROTECT_SERVICE, PlayProtectServiceFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PLAY_PROTECT_SERVICE_CORE_DEFAULT, PlayProtectServiceCoreDefaultFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.PLAY_PROTECT_SERVICE_PVM_DEFAULT, PlayProtectServicePvmDefaultFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_TEXT_INPUT, AiCoreTextInputFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_TEXT_OUTPUT, AiCoreTextOutputFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_IMAGE_INPUT, AiCoreImageInputFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_IMAGE_OUTPUT, AiCoreImageOutputFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_MESSAGES_TEXT, AiCoreMessagesTextFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CHROME_SUMMARIZATION_OUTPUT, AiCoreChromeSummarizationOutputFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_12, AiCoreClient12Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_13, AiCoreClient13Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_14, AiCoreClient14Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_15, AiCoreClient15Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_PROTECTED_DOWNLOAD, AiCoreProtectedDownloadFeature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_16, AiCoreClient16Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_17, AiCoreClient17Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_18, AiCoreClient18Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_19, AiCoreClient19Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_20, AiCoreClient20Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_21, AiCoreClient21Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_22, AiCoreClient22Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_23, AiCoreClient23Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_24, AiCoreClient24Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_25, AiCoreClient25Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_26, AiCoreClient26Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_27, AiCoreClient27Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_28, AiCoreClient28Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_29, AiCoreClient29Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_30, AiCoreClient30Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_31, AiCoreClient31Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_32, AiCoreClient32Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_33, AiCoreClient33Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_34, AiCoreClient34Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_35, AiCoreClient35Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_36, AiCoreClient36Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_37, AiCoreClient37Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_38, AiCoreClient38Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_39, AiCoreClient39Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_40, AiCoreClient40Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_41, AiCoreClient41Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_42, AiCoreClient42Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_43, AiCoreClient43Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_44, AiCoreClient44Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_45, AiCoreClient45Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_46, AiCoreClient46Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_47, AiCoreClient47Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_48, AiCoreClient48Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_49, AiCoreClient49Feature.INSTANCE);
        featureBuilder.put(AiCoreClient.AI_CORE_CLIENT_50, AiCoreClient50Feature.INSTANCE);
        // The builder was sized 57, equal to the number of put calls above; clientFeatures wraps
        // the built map and is read by clientConfigFactory and clientFeatureState.
        ProviderMap features = (ProviderMap) (clientFeatureMap = featureBuilder.build());
        this.clientFeatures = InstanceProvider.cached(new ServiceFactory2(features, 8));
        StatelessFactory updateDefaults = WrappedStatelessFactory.INSTANCE;
        this.wrappedUpdateFactory = new OptionalOfProvider(updateDefaults);
        StatelessBinding clientBinding = ClientStatelessBinding.INSTANCE;
        this.clientConfigFactory = new ClientConfigFactory(clientRegistryFactory, clientFeatures, configBundle, clientBinding, wrappedUpdateFactory);
        ProviderSource absentOptional = OptionalDefaults.emptyOptionalProvider;
        absentOptionalClientInput = absentOptional;
        // contextOptional joins ProviderMap.DEFAULT with the empty optional, is wrapped in
        // OptionalOfProvider, then in the ConfigProvider kept as lifecycleFactory;
        // lifecycleFactory is reused later by configReaderFactory and
        // configServiceAssistedFactory, and its nullable ServiceFactory2 wrapper is the last input
        // of clientStateFactory.
        ProviderSource optional = contextOptional = InstanceProvider.cached(contextOptionalFactory = new ComponentFactory(defaultMap, absentOptional, 20, null));
        OptionalOfProvider wrappedOptional = (OptionalOfProvider) (wrappedContextOptional = new OptionalOfProvider(optional));
        ConfigProvider lifecycle = (ConfigProvider) (this.lifecycleFactory = new ConfigProvider(defaultMap, wrappedOptional));
        ServiceFactory2 lifecycleDerived = (ServiceFactory2) (lifecycleDerivedFactory = new ServiceFactory2(lifecycle, 11));
        NullableProvider nullable = (NullableProvider) (nullableLifecycle = new NullableProvider(lifecycleDerived));
        // clientStateFactory stays unwrapped and is shared by downloadPolicy, downloadTaskPolicy
        // and notificationManager.
        this.clientStateFactory = new ClientStateFactory(contextProvider, configBundle, clientConfigFactory, nullable);
        absentOptionalClientState = absentOptional;
        // All the job entries below share the one LifecycleListenerProvider built on this binding.
        ProviderSource optionalStore = optionalStoreBinding = InstanceProvider.cached(new ComponentFactory(absentOptional, storeHandle, 2));
        LifecycleListenerProvider jobSource = new LifecycleListenerProvider(optionalStore);
        jobSourceFactory = jobSource;
        // None of the ten job entries is wrapped in InstanceProvider.cached; eight are
        // SingleDependencyFactory over jobSource alone with different trailing integers, and two
        // are ComponentFactory pairing jobSource with SingleThreadHolder.singleThreadPool or
        // contextProvider.
        jobEntryTen = new SingleDependencyFactory(jobSource, 10);
        jobEntryThirteen = new SingleDependencyFactory(jobSource, 13);
        jobEntryEight = new SingleDependencyFactory(jobSource, 8);
        jobEntryNine = new SingleDependencyFactory(jobSource, 9);
        StatelessFactory jobDefaults = SingleThreadHolder.singleThreadPool;
        jobClockEntry = new ComponentFactory(jobDefaults, jobSource, 13);
        jobEntryFifteen = new SingleDependencyFactory(jobSource, 15);
        jobEntryFourteen = new SingleDependencyFactory(jobSource, 14);
        jobEntryTwelve = new SingleDependencyFactory(jobSource, 12);
        jobEntryEleven = new SingleDependencyFactory(jobSource, 11);
        jobContextEntry = new ComponentFactory(jobSource, contextProvider, 12);
        // The ten job entries go into a single set consumed by FeatureEntryCreatorProvider, which jobScheduler
        // reads. An entry built above but not added here is not part of that set.
        SetProviderBuilder jobEntryBuilder = new SetProviderBuilder(10);
        jobEntryBuilder.add(jobEntryTen);
        jobEntryBuilder.add(jobEntryThirteen);
        jobEntryBuilder.add(jobEntryEight);
        jobEntryBuilder.add(jobEntryNine);
        jobEntryBuilder.add(jobClockEntry);
        jobEntryBuilder.add(jobEntryFifteen);
        jobEntryBuilder.add(jobEntryFourteen);
        jobEntryBuilder.add(jobEntryTwelve);
        jobEntryBuilder.add(jobEntryEleven);
        jobEntryBuilder.add(jobContextEntry);
        SetProvider jobEntries = (SetProvider) (jobEntrySet = jobEntryBuilder.build());
        // jobSetFactory is read by both jobScheduler and serviceBinding, so both see the same
        // ten-entry set.
        this.jobSetFactory = new FeatureEntryCreatorProvider(jobEntries);
        StatelessFactory clockDefaults = ExecutorHolder.threadPool;
        // clockSource is built over ExecutorHolder.threadPool and joined with storeHandle as
        // storeClock, which jobScheduler, downloadManager, serviceBinding and serviceBindingBundle
        // take.
        ProviderSource clock = clockSource = InstanceProvider.cached(new SingleDependencyFactory(clockDefaults, 7));
        this.storeClock = InstanceProvider.cached(new ComponentFactory(storeHandle, clock, 11));
        ProviderSource reporterInput = this.storeReporterInput = InstanceProvider.cached(new SingleDependencyFactory(storeHandle, 0));
        ProviderSource reporter = this.eventReporter = InstanceProvider.cached(new ComponentFactory(contextProvider, reporterInput, 0));
        // receiverHelperFactory combines storeReporterInput with eventReporter and is read by
        // jobScheduler, downloadManager, earlyDownloadCoordinator and ServiceDependencies.
        StateFlagsFactory receiverHelper = (StateFlagsFactory) (this.receiverHelperFactory = new StateFlagsFactory(storeReporterInput, reporter));
        ProviderSource scheduler = this.jobScheduler = InstanceProvider.cached(jobSchedulerFactory = new MultiProvider(jobSetFactory, storeClock, receiverHelper, 0));
        this.jobDispatcher = InstanceProvider.cached(new FourDependencyFactory(jobController, scheduler, contextEntries, configBundle, 0));
        StatelessFactory policyDefaults = PolicyStatelessFactory.INSTANCE;
        StatelessFactory constraintDefaults = ConstraintStatelessFactory.INSTANCE;
        // downloadPolicy and downloadTaskPolicy use the same SixDependencyFactory class with the
        // same first five inputs; they differ only in the sixth, jobDispatcher or downloadTask,
        // and in the trailing integer, 2 or 0.
        this.downloadPolicy = InstanceProvider.cached(new SixDependencyFactory(contextProvider, jobController, clientStateFactory, policyDefaults, constraintDefaults, jobDispatcher, 2));
        this.contextEntriesBinding = InstanceProvider.cached(new ComponentFactory(contextProvider, configuredEntries, 4, null));
        this.workConfiguration = new DelegatingProvider();
        AicCommonFlagsProvider foreground = (AicCommonFlagsProvider) (foregroundFactory = new AicCommonFlagsProvider(storeHandle));
        // appStateFactory takes workConfiguration while it still has no target. The cycle runs
        // workConfiguration, configurationTarget, workerFactoryEntry, earlyDownloadWorker,
        // earlyDownloadHelperFactory, earlyDownloadCoordinator, preloadCoordinator,
        // appStateFactory and back to workConfiguration.
        this.appStateFactory = new FeatureShutdownSchedulerFactory(workConfiguration, foreground);
        this.serviceState = InstanceProvider.cached(QuotaLogTags.TAG);
        this.contextEntriesState = InstanceProvider.cached(new ComponentFactory(contextProvider, configuredEntries, 9, null));
        // The file-store cycle runs fileStore, the FileStoreFactory target, downloadReporter,
        // contextDownloadManager, downloadManager and back to fileStore, which is why fileStore is
        // an empty DelegatingProvider at this point.
        this.fileStore = new DelegatingProvider();
        this.contextJobBinding = InstanceProvider.cached(new ComponentFactory(contextProvider, jobController, 8, null));
        ProviderSource schedulerInstance = this.schedulerSingleton = InstanceProvider.cached(SchedulerSingletonFactory.INSTANCE);
        ProviderSource manager = downloadManager = InstanceProvider.cached(new DownloadManagerFactory(fileStore, extendedBundle, configBundle, serviceState, jobScheduler, contextProvider, contextJobBinding, downloadPolicy, jobController, storeClock, receiverHelperFactory, contextEntries, schedulerInstance));
        ProviderSource contextManager = contextDownloadManager = InstanceProvider.cached(new ComponentFactory(contextProvider, manager, 1, null));
        // downloadReporter is read by the file-store target, serviceBinding, serviceBindingBundle,
        // schedulingService, earlyDownloadCoordinator and five of the six worker dependency
        // objects.
        this.downloadReporter = InstanceProvider.cached(new ProviderFactory(contextManager, configBundle, eventReporter, storeHandle, policyDefaults, 0));
        ProviderSource handle = this.handleSingleton = InstanceProvider.cached(HandleSingletonFactory.INSTANCE);
        this.downloadHandle = InstanceProvider.cached(new SevenDependencyFactory(jobController, contextEntriesState, serviceState, downloadReporter, extendedBundle, configBundle, handle, 1, (byte[]) null));
        this.clientFeatureState = InstanceProvider.cached(new SingleDependencyFactory(clientFeatures, 19));
        ProviderSource task = taskSingleton = InstanceProvider.cached(TaskSingletonFactory.INSTANCE);
        ProviderSource downloadTaskSource = this.downloadTask = InstanceProvider.cached(new BaseModelSwitchManagerFactory(jobController, contextEntries, contextEntriesBinding, configBundle, extendedBundle, contextProvider, appStateFactory, jobBundle, serviceState, downloadHandle, clientFeatureState, task));
        this.downloadTaskPolicy = InstanceProvider.cached(new SixDependencyFactory(contextProvider, jobController, clientStateFactory, policyDefaults, constraintDefaults, downloadTaskSource, 0));
        this.storeNotifier = InstanceProvider.cached(new SingleDependencyFactory(storeHandle, 20));
        ProviderSource notifications = notificationEntries = InstanceProvider.cached(new ComponentFactory(contextProvider, configuredEntries, 16, null));
        // notificationFactory stays unwrapped and is shared by notificationManager here and by
        // configTaskBundle in the constructor's later part.
        ProviderTriple notification = (ProviderTriple) (this.notificationFactory = new ProviderTriple(notifications, configBundleSingleton, serviceState));
        ProviderSource notificationSource = notificationManager = InstanceProvider.cached(new FourDependencyFactory(storeNotifier, (ProviderSource) notification, clientStateFactory, clientFeatureState, 2, (char[]) null));
        // downloadCoordinator joins downloadPolicy, downloadTaskPolicy and notificationManager;
        // the file-store target and configAssistedFactory both take it.
        this.downloadCoordinator = InstanceProvider.cached(new ProviderFactory(contextProvider, downloadPolicy, downloadTaskPolicy, notificationSource, contextJobBinding, 1, (byte[]) null));
        this.absentFileStoreInput = absent;
        ProviderSource entriesBundle = contextEntriesBundle = InstanceProvider.cached(new MultiProvider((Object) contextProvider, configuredEntries, absent, 9));
        this.contextEntriesPair = InstanceProvider.cached(new PairFactory((Object) contextProvider, entriesBundle, 8));
        this.nullableSharedConfigEntry = new NullableProvider(sharedConfigEntry);
        ProviderSource controllerState = this.jobControllerState = InstanceProvider.cached(new SingleDependencyFactory(jobController, 3));
        httpsFileHandler = InstanceProvider.cached(new SixDependencyFactory(contextProvider, configBundle, entrySetBundle, storeBindingFactory, sharedConfigEntry, controllerState, 1, (byte[]) null));
        StaticFactory auxiliaryFactory = TertiaryPoolSpec.INSTANCE;
        ProviderSource auxiliary = auxiliaryDefaults = InstanceProvider.cached(new ServiceFactory2(auxiliaryFactory, 15));
        // The auxiliary chain uses ProviderFactory with fewer inputs than the other two chains:
        // auxiliaryDefaults, optionalValue, resolverFactory, absentConfigInput and
        // mapBackedFactory, with neither the SharedPoolSpec factory nor optionalValueDerived.
        ProviderSource auxiliaryConfigSource = auxiliaryConfig = InstanceProvider.cached(new ProviderFactory(auxiliary, optionalValue, resolverFactory, absentConfigInput, mapBackedFactory, 2, (char[]) null));
        absentAuxiliaryInput = absent;
        TaskProvider pairedAuxiliary = (TaskProvider) (pairedAuxiliaryFactory = new TaskProvider(auxiliaryConfigSource, absent, 0));
        ProviderSource auxiliaryBundleSource = this.auxiliaryBundle = InstanceProvider.cached(new MultiProvider((ProviderSource) pairedAuxiliary, absentPairedExtra, optionalValueFactory, 5, (float[]) null));
        ProviderSource preloadedSource = preloadedFileSource = InstanceProvider.cached(new OctonaryFactory(contextProvider, entrySetBundle, downloadHandle, serviceState, downloadReporter, extendedBundle, auxiliaryBundleSource, handleSingleton, 0));
        preloadedFileHandler = InstanceProvider.cached(new SingleDependencyFactory(preloadedSource, 6));
        // Handlers keyed by URI scheme
        ProviderMapBuilder schemeBuilder = new ProviderMapBuilder(2, null);
        // The keys are the literal strings "https" and "preloadedfile", and the builder size of
        // two matches the two put calls; uriSchemeRegistry wraps the finished map for the
        // file-store target.
        schemeBuilder.put("https", httpsFileHandler);
        schemeBuilder.put("preloadedfile", preloadedFileHandler);
        ProviderMap schemes = (ProviderMap) (uriSchemeHandlers = schemeBuilder.build());
        this.uriSchemeRegistry = InstanceProvider.cached(new ServiceFactory2(schemes, 20));
        this.absentFileStoreOption = absent;
        this.absentFileStoreSetting = absent;
        ProviderSource update = updateSingleton = InstanceProvider.cached(UpdateSingletonFactory.INSTANCE);
        this.nullableUpdate = new NullableProvider(update);
        this.absentFileStoreFlag = absent;
        this.nullableJobControllerState = new NullableProvider(jobControllerState);
        // The handler factories nest four deep, each taking the one before, and only the outermost
        // is kept for preloadCoordinator and preloadManager.
        HandlerChainFactory chain = (HandlerChainFactory) (handlerChainFactory = new HandlerChainFactory(clientRegistryFactory, auxiliaryBundle));
        HandlerWrapperFactory wrapper = (HandlerWrapperFactory) (handlerWrapperFactory = new HandlerWrapperFactory(chain));
        HandlerAdapterFactory adapter = (HandlerAdapterFactory) (handlerAdapterFactory = new HandlerAdapterFactory(wrapper));
        this.handlerOuterFactory = new HandlerOuterFactory(adapter);
        ProviderSource preload = preloadBundle = InstanceProvider.cached(new MultiProvider(contextProvider, modelPreloader, configBundle, 1));
        ProviderSource coordinator = this.preloadCoordinator = InstanceProvider.cached(new OctonaryFactory(entrySetBundle, handlerOuterFactory, jobController, contextProvider, appStateFactory, preload, extendedBundle, contextEntriesBinding, 1, null));
        ProviderSource preloadManagerSource = preloadManager = InstanceProvider.cached(new FourDependencyFactory(entrySetBundle, handlerOuterFactory, coordinator, jobController, 1, (byte[]) null));
        NullableProvider nullablePreload = (NullableProvider) (nullablePreloadManager = new NullableProvider(preloadManagerSource));
        absentFileStoreExtra = absent;
        // FileStoreFactory takes 17 providers: four are the shared null provider (option, setting,
        // flag and input slots), four are NullableProvider wrappers over the shared config entry,
        // the update singleton, the job controller state and the preload manager, and the rest are
        // bindings built above.
        ProviderSource fileStoreTarget = InstanceProvider.cached(new FileStoreFactory(contextProvider, configBundleSingleton, downloadCoordinator, contextEntriesPair, entrySetBundle, contextConfigEntry, nullableSharedConfigEntry, uriSchemeRegistry, absentFileStoreOption, absentFileStoreSetting, nullableUpdate, absentFileStoreFlag, configuredEntries, absentFileStoreInput, nullableJobControllerState, nullablePreload, downloadReporter));
        // From this call on, downloadManager reaches the real file store through fileStore; the
        // worker dependencies, earlyDownloadCoordinator and configAssistedFactory built below also
        // take fileStore.
        DelegatingProvider.setDelegate((DelegatingProvider) fileStore, fileStoreTarget);
        // There are two DataUpdateDependencies instances with different inputs. The base model
        // switch worker takes jobBundle and contextEntries; the data update worker takes
        // contextEntries and contextEntriesBinding.
        DataUpdateDependencies baseModelSwitch = baseModelSwitchShutdownFactory = new DataUpdateDependencies(modelPreloader, extendedBundle, jobBundle, contextEntries, fileStore, downloadReporter, serviceState, null);
        // Each of the six AiCoreWorkerFactory instances gets a distinct trailing integer from 0 to
        // 5 and is wrapped in FixedProviders.of rather than InstanceProvider.cached.
        baseModelSwitchShutdownWorker = FixedProviders.of(new AiCoreWorkerFactory(baseModelSwitch, 3));
        DataUpdateDependencies dataUpdate = dataUpdateShutdownFactory = new DataUpdateDependencies(modelPreloader, extendedBundle, contextEntries, contextEntriesBinding, fileStore, downloadReporter, serviceState);
        dataUpdateShutdownWorker = FixedProviders.of(new AiCoreWorkerFactory(dataUpdate, 4));
        AicTextViewHelper shutdown = shutdownFactory = new AicTextViewHelper(modelPreloader, extendedBundle);
        shutdownWorker = FixedProviders.of(new AiCoreWorkerFactory(shutdown, 5));
        ExecutorHolder3 storageUsage = storageUsageReportingFactory = new ExecutorHolder3(downloadReporter, fileStore, configBundle);
        storageUsageReportingWorker = FixedProviders.of(new AiCoreWorkerFactory(storageUsage, 2));
        ProviderSource earlyCoordinator = earlyDownloadCoordinator = InstanceProvider.cached(new AiCoreFeatureManagerFactory(fileStore, configBundle, extendedBundle, jobController, contextEntries, contextEntriesBinding, downloadTaskPolicy, downloadTask, schedulerSingleton, receiverHelperFactory, serviceState, contextProvider, preloadCoordinator, jobBundle, downloadReporter));
        AiCoreClientFactory earlyHelper = (AiCoreClientFactory) (earlyDownloadHelperFactory = new AiCoreClientFactory(earlyCoordinator, configBundle, downloadReporter));
        AicTextViewHelper earlyDownload = earlyDownloadFactory = new AicTextViewHelper(jobController, earlyHelper, null);
        earlyDownloadWorker = FixedProviders.of(new AiCoreWorkerFactory(earlyDownload, 0));
        // The preload worker gets two layers: an AssistedDependencyFactory wrapped in
        // AssistedDelegateAdapter inside a fixed provider, and PreloadDependencies built over that
        // provider and extendedBundle.
        AssistedDependencyFactory preloadAssisted = preloadModelAssistedFactory = new AssistedDependencyFactory(extendedBundle, modelPreloader, extendedBundle, serviceState, eventReporter, null);
        FixedProvider preloadDelegate = (FixedProvider) (preloadModelDelegate = FixedProviders.of(new AssistedDelegateAdapter(preloadAssisted)));
        PreloadDependencies preloadFactory = preloadModelFactory = new PreloadDependencies(preloadDelegate, extendedBundle);
        preloadModelWorker = FixedProviders.of(new AiCoreWorkerFactory(preloadFactory, 1));
        // Worker factories keyed by worker class name
        ProviderMapBuilder workerBuilder = new ProviderMapBuilder(6);
        // The six keys are literal class-name strings, not class references, so renaming one of
        // these worker classes leaves its key unchanged; the builder size of six matches the six
        // calls.
        workerBuilder.putProvider("com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker", baseModelSwitchShutdownWorker);
        workerBuilder.putProvider("com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker", dataUpdateShutdownWorker);
        workerBuilder.putProvider("com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker", shutdownWorker);
        workerBuilder.putProvider("com.google.android.apps.aicore.filestore.mdd.AiCoreStorageUsageReportingWorker", storageUsageReportingWorker);
        workerBuilder.putProvider("com.google.android.apps.aicore.filestore.earlydownload.EarlyDownloadWorker", earlyDownloadWorker);
        workerBuilder.putProvider("com.google.android.apps.aicore.app.preload.PreloadModelWorker", preloadModelWorker);
        ProviderValuedMap workers = (ProviderValuedMap) (workerFactories = workerBuilder.buildProviderMap());
        workerFactoryEntry = new SingleDependencyFactory(workers, 1);
        // WorkerBuilderProvider receives this while the constructor is still running, so fields
        // assigned below, such as loggerSet, stageInitializer and coreConfig, are still null at
        // this moment.
        WorkerBuilderProvider reference = (WorkerBuilderProvider) (componentReference = new WorkerBuilderProvider(this));
        componentEntry = InstanceProvider.cached(new IndexedProvider(reference, 15));
        SetProviderBuilder workConfigurationBuilder = new SetProviderBuilder(2);
        workConfigurationBuilder.add(workerFactoryEntry);
        workConfigurationBuilder.add(componentEntry);
        SetProvider configurationEntries = (SetProvider) (workConfigurationEntries = workConfigurationBuilder.build());
        ProviderSource configurationTarget = InstanceProvider.cached(new ServiceFactory2(configurationEntries, 19));
        // From here on, workConfiguration resolves. injectApplication and createServiceHelper call
        // get() on it, so they rely on the constructor having reached this line.
        DelegatingProvider.setDelegate((DelegatingProvider) workConfiguration, configurationTarget);
        loggerSingleton = InstanceProvider.cached(CacheHolder10.CACHE);
        SetProviderBuilder loggerBuilder = new SetProviderBuilder(1);
        loggerBuilder.add(loggerSingleton);
        // loggerSet is a one-entry set over CacheHolder10.CACHE; both the lazy holder in
        // injectApplication and loggingSetupFactory take this provider.
        this.loggerSet = loggerBuilder.build();
        this.absentStageInput = absent;
        // startupDependencies feeds both lifecycleCallbacksInitializer and startupListeners, and
        // the two listener entries are keyed by the literal label strings below.
        this.startupDependencies = new ModelProvider(contextProvider, defaultMap);
        StaticFactory failureModeFactory = FailureModeSpec.INSTANCE;
        NullableProvider failureMode = (NullableProvider) (nullableFailureModeDefaults = new NullableProvider(failureModeFactory));
        failureModeInitializer = new ServiceFactory2(failureMode, 17);
        this.absentLifecycleInput = absent;
        this.absentLifecycleOption = absent;
        FixedProvider emptySet = SetProvider.EMPTY;
        lifecycleCallbacksInitializer = new ProviderFactory(contextProvider, (ProviderSource) emptySet, absentLifecycleInput, startupDependencies, absentLifecycleOption, 6, (float[]) null);
        ProviderMapBuilder listenerBuilder = new ProviderMapBuilder(2);
        listenerBuilder.putProvider("Set BlockableFutures failure mode", failureModeInitializer);
        listenerBuilder.putProvider("ActivityLifecycleCallbacks", lifecycleCallbacksInitializer);
        ProviderValuedMap listeners = (ProviderValuedMap) (startupListenerMap = listenerBuilder.buildProviderMap());
        startupListeners = new MultiProvider((Object) startupDependencies, defaultMap, (ProviderSource) listeners, 10);
        LoggingSetupFactory loggingSetup = (LoggingSetupFactory) (loggingSetupFactory = new LoggingSetupFactory(loggerSet));
        absentLoggingInput = absent;
        loggingInitializer = new PairFactory((Object) loggingSetup, absent, 12);
        uncaughtExceptionHandlerInitializer = new PairFactory(emptySet, sharedInstance, 10);
        ProviderMapBuilder stageBuilder = new ProviderMapBuilder(3, null);
        stageBuilder.put(InitializationStage.STARTUP_LISTENERS, startupListeners);
        stageBuilder.put(InitializationStage.LOGGING, loggingInitializer);
        stageBuilder.put(InitializationStage.UNCAUGHT_EXCEPTION_HANDLER, uncaughtExceptionHandlerInitializer);
        ProviderMap stages = (ProviderMap) (initializationStages = stageBuilder.build());
        // Only stageInitializer is cached; the three stage initializers in the map stay unwrapped.
        // injectApplication reads stageInitializer.
        stageInitializer = InstanceProvider.cached(new PairFactory((Object) absentStageInput, (ProviderSource) stages, 9));
        // coreConfig is assigned only here, yet resourceInfoStore and initWorkerBindings read it.
        coreConfig = InstanceProvider.cached(CacheHolder9.CACHE);
        // componentSwitch, like componentReference, receives this during construction, while
        // fields assigned after this point, such as configTaskBundle and the init-method fields,
        // are still null.
        ObjectProvider switching = (ObjectProvider) (componentSwitch = new ObjectProvider(this, 0));
        componentSwitchEntry = InstanceProvider.cached(new IndexedProvider(switching, 17));
        this.absentOptionalTaskInput = absentOptional;
        StatelessFactory modelDefaults = ModelStatelessFactory.INSTANCE;
        OptionalOfProvider wrappedModel = (OptionalOfProvider) (wrappedModelFactory = new OptionalOfProvider(modelDefaults));
        ProtoStoreFactory protoStore = (ProtoStoreFactory) (protoStoreFactory = new ProtoStoreFactory(wrappedModel));
        absentOptionalProtoInput = absentOptional;
        this.protoStoreWrapperFactory = new ProtoStoreWrapperFactory(protoStore, absentOptional);
        absentOptionalCacheInput = absentOptional;
        ProtoCacheFactory protoCache = (ProtoCacheFactory) (protoCacheFactory = new ProtoCacheFactory(absentOptional, defaultMap));
        // configAssistedFactory takes fileStore after its target is set, plus downloadCoordinator,
        // entrySetBundle, protoStoreWrapperFactory and protoCacheFactory.
        AssistedDependencyFactory configAssisted = configAssistedFactory = new AssistedDependencyFactory(fileStore, downloadCoordinator, entrySetBundle, protoStoreWrapperFactory, protoCache);
        // configAssisted is wrapped in ValueHolder and then in a fixed provider. The same
        // configAssistedProvider feeds configServiceAssistedFactory and configTaskManager.
        this.configAssistedProvider = FixedProviders.of(new ValueHolder(configAssisted));
        this.absentOptionalConfigInput = absentOptional;
        ProviderSource storage = this.contextStorage = InstanceProvider.cached(new ServiceFactory2(contextProvider, 9));
        this.absentOptionalWriterInput = absentOptional;
        // The stats chain runs contextStorage into configReaderFactory, then configLoaderFactory
        // with the one-entry listenerSet, configWriterFactory and configStoreFactory, ending in
        // the cached configStore that configHolderFactory reads.
        this.configReaderFactory = new StatsConfigFactory(storage, lifecycleFactory, absentOptional);
        SetProviderBuilder listenerSetBuilder = new SetProviderBuilder(1);
        listenerSetBuilder.add(StatsSinkDefaults.INSTANCE);
        SetProvider listenerEntries = (SetProvider) (listenerSet = listenerSetBuilder.build());
        this.configLoaderFactory = new StatsSinkFactory(emptySet, emptySet, configReaderFactory, listenerEntries);
        ResultProvider writer = (ResultProvider) (configWriterFactory = new ResultProvider(contextStorage, absentOptionalWriterInput));
        StatsClientFactory storeFactoryInstance = (StatsClientFactory) (configStoreFactory = new StatsClientFactory(contextStorage, configLoaderFactory, writer));
        ProviderSource configStoreSource = configStore = InstanceProvider.cached(new PairFactory(absentOptionalConfigInput, storeFactoryInstance, 1));
        absentOptionalHolderInput = absentOptional;
        this.configHolderFactory = new ConfigHolderFactory(configStoreSource, absentOptional);
        OptionalProvider bundleFactory = (OptionalProvider) (configBundleFactory = new OptionalProvider(configBundle, 3, (short[]) null));
        ProviderSource bundleState = this.configBundleState = InstanceProvider.cached(new ServiceFactory2(bundleFactory, 10));
        this.storageStatsFactory = new StatsHandleProvider(bundleState);
        absentOptionalCleanupInput = absentOptional;
        ProviderSource optionalPair = contextOptionalPair = InstanceProvider.cached(new PairFactory(contextProvider, absentOptional, 2));
        // cleanupInput joins contextOptionalPair with configBundleState, and configBundleState
        // also feeds storageStatsFactory, so both cleanupTask and storageStatsFactory go back to
        // configBundle through the same cached binding.
        ProviderSource cleanup = cleanupInput = InstanceProvider.cached(new PairFactory(optionalPair, configBundleState, 0));
        CleanupFactory cleanupInstance = (CleanupFactory) (cleanupFactory = new CleanupFactory(contextProvider, sharedInstance, cleanup));
        this.cleanupTask = InstanceProvider.cached(new ServiceFactory2(cleanupInstance, 12));
        StatelessBinding serviceDefaults = ServiceStatelessBinding.INSTANCE;
        ServiceAssistedFactory configService = configServiceAssistedFactory = new ServiceAssistedFactory(configAssistedProvider, configHolderFactory, lifecycleFactory, serviceDefaults, storageStatsFactory, cleanupTask);
        FixedProvider configServiceSource = (FixedProvider) (configServiceProvider = FixedProviders.of(new ValueHolder(configService)));
        // configTaskManager takes earlyDownloadCoordinator and both config fixed providers, and
        // configTaskBundle adds notificationFactory and configBundle; serviceHandle in
        // initWorkerBindings reads configTaskBundle.
        ProviderSource taskManager = configTaskManager = InstanceProvider.cached(new FourDependencyFactory(contextProvider, earlyDownloadCoordinator, configServiceSource, configAssistedProvider, 5));
        configTaskBundle = InstanceProvider.cached(new MultiProvider(taskManager, notificationFactory, configBundle, 3, (short[]) null));
        absentOptionalBackgroundInput = absentOptional;
        // optionalNotifier, backgroundTaskFactory and configContextFactory are all read by
        // serviceHandle in initWorkerBindings, so they are built just before that call.
        ProviderSource notifier = optionalNotifier = InstanceProvider.cached(new ComponentFactory(storeNotifier, absentOptional, 15));
        backgroundTaskFactory = new ExecutionFactoryProvider(notifier, storeNotifier);
        configContextFactory = new ComponentFactory(configBundle, contextProvider, 17);
        // These two calls must stay last and in this order: initWorkerBindings reads the late
        // fields assigned above, and initSchedulerBindings reads serviceAssistedProvider and
        // handleAssistedProvider, which initWorkerBindings sets.
        initWorkerBindings();
        initSchedulerBindings();
    }
}
