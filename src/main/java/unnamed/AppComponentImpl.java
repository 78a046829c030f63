/*
 * Builds the application-wide provider graph in its constructor from a context descriptor and
 * serves it to several consumers. injectApplication fills an InjectedApplication from provider1,
 * provider3 and provider20, AiCoreServiceInjector reads provider fields directly, and
 * ActivityComponentImpl takes provider22. The constructor assigns provider1 through provider126 so
 * that each provider is built only from fields already assigned, with a ForwardingProvider
 * standing in for provider111 until its delegate exists. Many slots share
 * OptionalDefaults.nullProvider, emptyOptionalProvider, SetFactory.EMPTY or
 * MapProviderFactory.EMPTY. The no-argument constructor leaves every field null, so only the
 * context constructor yields a usable component.
 */
package unnamed;

import java.util.Set;

public final class AppComponentImpl implements SingletonComponentProvider, StartupComponent, KeyHolder, ViewModelComponentEntryPoint, ServiceComponentEntryPoint, ComponentMarker
{
    /**
     * Assigned this by the context constructor and passed to the view-model and service builders;
     * it stays null after the no-argument constructor.
     */
    public AppComponentImpl self;
    /**
     * Feeds ContextProvider for provider5, and AiCoreServiceInjector reads its value field
     * directly as the service's Context.
     */
    public MessageDescriptor context;

    /**
     * The provider fields are package-visible so that injectors in this package can call get on
     * them. Their numbers follow the order of assignment in the constructor.
     */
    DescriptorHolder provider1;
    DescriptorHolder provider2;
    DescriptorHolder provider3;
    DescriptorHolder provider4;
    DescriptorHolder provider5;
    DescriptorHolder provider6;
    DescriptorHolder provider7;
    DescriptorHolder provider8;
    DescriptorHolder provider9;
    DescriptorHolder provider10;
    DescriptorHolder provider11;
    DescriptorHolder provider12;
    DescriptorHolder provider13;
    DescriptorHolder provider14;
    DescriptorHolder provider15;
    DescriptorHolder provider16;
    DescriptorHolder provider17;
    DescriptorHolder provider18;
    DescriptorHolder provider19;
    DescriptorHolder provider20;
    DescriptorHolder provider21;
    DescriptorHolder provider22;
    DescriptorHolder provider23;
    DescriptorHolder provider24;
    DescriptorHolder provider25;
    DescriptorHolder provider26;
    DescriptorHolder provider27;
    DescriptorHolder provider28;
    DescriptorHolder provider29;
    DescriptorHolder provider30;
    DescriptorHolder provider31;
    DescriptorHolder provider32;
    DescriptorHolder provider33;
    DescriptorHolder provider34;
    DescriptorHolder provider35;
    DescriptorHolder provider36;
    DescriptorHolder provider37;
    DescriptorHolder provider38;
    DescriptorHolder provider39;
    DescriptorHolder provider40;
    DescriptorHolder provider41;
    DescriptorHolder provider42;
    DescriptorHolder provider43;
    DescriptorHolder provider44;
    DescriptorHolder provider45;
    DescriptorHolder provider46;
    DescriptorHolder provider47;
    DescriptorHolder provider48;
    DescriptorHolder provider49;
    DescriptorHolder provider50;
    DescriptorHolder provider51;
    DescriptorHolder provider52;
    DescriptorHolder provider53;
    DescriptorHolder provider54;
    DescriptorHolder provider55;
    DescriptorHolder provider56;
    DescriptorHolder provider57;
    DescriptorHolder provider58;
    DescriptorHolder provider59;
    DescriptorHolder provider60;
    DescriptorHolder provider61;
    DescriptorHolder provider62;
    DescriptorHolder provider63;
    DescriptorHolder provider64;
    DescriptorHolder provider65;
    DescriptorHolder provider66;
    DescriptorHolder provider67;
    DescriptorHolder provider68;
    DescriptorHolder provider69;
    DescriptorHolder provider70;
    DescriptorHolder provider71;
    DescriptorHolder provider72;
    DescriptorHolder provider73;
    DescriptorHolder provider74;
    DescriptorHolder provider75;
    DescriptorHolder provider76;
    DescriptorHolder provider77;
    DescriptorHolder provider78;
    DescriptorHolder provider79;
    DescriptorHolder provider80;
    DescriptorHolder provider81;
    DescriptorHolder provider82;
    DescriptorHolder provider83;
    DescriptorHolder provider84;
    DescriptorHolder provider85;
    DescriptorHolder provider86;
    DescriptorHolder provider87;
    DescriptorHolder provider88;
    DescriptorHolder provider89;
    DescriptorHolder provider90;
    DescriptorHolder provider91;
    DescriptorHolder provider92;
    DescriptorHolder provider93;
    /**
     * Built once in the constructor from provider90 and provider93; it is a plain object, not a
     * provider, and is wrapped into provider94.
     */
    StatsReporter statsReporter;
    DescriptorHolder provider94;
    DescriptorHolder provider95;
    DescriptorHolder provider96;
    DescriptorHolder provider97;
    DescriptorHolder provider98;
    DescriptorHolder provider99;
    DescriptorHolder provider100;
    DescriptorHolder provider101;
    DescriptorHolder provider102;
    DescriptorHolder provider103;
    DescriptorHolder provider104;
    DescriptorHolder provider105;
    DescriptorHolder provider106;
    DescriptorHolder provider107;
    DescriptorHolder provider108;
    DescriptorHolder provider109;
    DescriptorHolder provider110;
    DescriptorHolder provider111;
    DescriptorHolder provider112;
    DescriptorHolder provider113;
    DescriptorHolder provider114;
    DescriptorHolder provider115;
    DescriptorHolder provider116;
    DescriptorHolder provider117;
    /**
     * Kept as a plain object built from provider46 and provider117, and exposed to the graph only
     * through provider118.
     */
    AicTextViewHelper aicTextViewHelper;
    DescriptorHolder provider118;
    DescriptorHolder provider119;
    DescriptorHolder provider120;
    DescriptorHolder provider121;
    DescriptorHolder provider122;
    DescriptorHolder provider123;
    DescriptorHolder provider124;
    DescriptorHolder provider125;
    DescriptorHolder provider126;

    public AppComponentImpl()
    {
    }

    /**
     * Requires the context constructor to have run, since provider1, provider3 and provider20 are
     * dereferenced directly.
     */
    @Override
    public final void injectApplication(InjectedApplication application) {
        application.delegate = (ModuleSet) this.provider1.get();
        // provider3 is handed to ScopedProviders.lazy rather than read, so this method does not
        // call get on the set of provider2 itself.
        LazyValue factory = ScopedProviders.lazy(this.provider3);
        var transform1 = new LazySetHolder(factory);
        application.lazySetHolder = transform1;


        // provider20 pairs provider4, the null provider, with the initializer map in provider19;
        // its value must be an AppInitializer or the cast throws.
        var t = this.provider20.get();
        AppInitializer initializer = (AppInitializer) t;

        application.initializer = initializer;

    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() 
    {
        // Kind 1 is fixed here; self is null if the component came from the no-argument
        // constructor.
        return new ComponentBuilder(self, 1);

    }

    @Override
    public final ServiceComponentBuilder getServiceComponentBuilder() {
        return new ServiceBuilder(self, 1);
    }

    @Override
    public final void initialize() {

    }


    @Override
    public final Set keySet() {
        // Returns the same DefaultKeySet.INSTANCE on every call, whatever the component holds.
        return DefaultKeySet.INSTANCE;
    }


    /**
     * Statement order matters: a field read before its assignment would pass null into a factory.
     * For example, provider11 needs provider5, provider6 and nullProvider, all assigned just above
     * it.
     */
    public AppComponentImpl(MessageDescriptor context)
    {
        this();
        self = this;
        this.context = context;  
        // This one empty set is reused for provider1, provider11, provider18 and twice for
        // provider87.
        InstanceFactory emptySet = SetFactory.EMPTY;
        this.provider1 = ScopedProviders.scoped(new ServiceFactory2(emptySet, 19));
        this.provider2 = ScopedProviders.scoped(CacheHolder10.CACHE);
        var setBuilder = new SetFactoryBuilder(1);
        setBuilder.add(provider2);
        var classesFactory = setBuilder.build();
        this.provider3 = classesFactory;
        // Every slot assigned nullProvider (4, 9, 10, 15, 50, 53, 55, 57, 60, 61, 65, 67, 72, 124)
        // holds this same object.
        DescriptorHolder nullProvider = OptionalDefaults.nullProvider;
        this.provider4 = nullProvider;
        var contextProvider = new ContextProvider(context, 0);
        this.provider5 = contextProvider;
        // The same empty map provider is reused for provider6, provider13, provider63, provider70,
        // provider80 and provider83.
        DescriptorHolder blockerFactory = MapProviderFactory.EMPTY;
        this.provider6 = new ModelProvider(contextProvider,  blockerFactory);
        ThreadPoolSpec failureModeSpec = FailureModeSpec.INSTANCE;
        var failureModeProvider = new OptionalProvider((DescriptorHolder) failureModeSpec, 1, (byte[]) null);
        this.provider7 = failureModeProvider;
        this.provider8 = new ServiceFactory2(failureModeProvider, 17);
        this.provider9 = nullProvider;
        this.provider10 = nullProvider;
        this.provider11 = new ProviderFactory(provider5, (DescriptorHolder) emptySet, nullProvider, provider6, nullProvider, 6, (float[]) null);
        // Capacity 2 matches the two string-keyed entries put next: provider8 and provider11.
        var mapBuilder = new MapBuilder(2);
        mapBuilder.put("Set BlockableFutures failure mode", provider8);
        mapBuilder.put("ActivityLifecycleCallbacks", provider11);
        var callbacksFactory2 = mapBuilder.build();
        this.provider12 = callbacksFactory2;
        this.provider13 = new MultiProvider((Object) provider6, blockerFactory, (DescriptorHolder) provider12, 10);

        var setProvider = new LoggingSetupFactory(provider3);
        this.provider14 = setProvider;
        this.provider15 = nullProvider;
        this.provider16 = new PairFactory((Object) setProvider, nullProvider, 12);
        this.provider17 = CachingProviders.cached(SharedProviders.RESOURCES_PROVIDER);
        this.provider18 = new PairFactory(emptySet, provider17, 10);
        // Capacity 3 matches the three InitializerKey entries; the built map becomes provider19,
        // which provider20 and so injectApplication depend on.
        var propertiesBuilder = new MapBuilder(3, null);

        propertiesBuilder.putEntry(InitializerKey.STARTUP_LISTENERS, provider13);

        propertiesBuilder.putEntry(InitializerKey.LOGGING, provider16);

        propertiesBuilder.putEntry(InitializerKey.UNCAUGHT_EXCEPTION_HANDLER, provider18);

        this.provider19 = propertiesBuilder.buildProvider();
        this.provider20 = ScopedProviders.scoped(new PairFactory((Object) provider4, (DescriptorHolder) provider19, 9));
        // The ObjectProvider wraps this component itself, so provider22 serves the component back
        // out to ActivityComponentImpl.
        var objectProvider = new ObjectProvider(this, 1);
        this.provider21 = objectProvider;
        this.provider22 = ScopedProviders.scoped(new IndexedProvider(objectProvider,  17));
        DescriptorHolder emptyOptionalProvider = OptionalDefaults.emptyOptionalProvider;
        this.provider23 = emptyOptionalProvider;
        StaticProvider coreDefaults = CoreDefaults.INSTANCE;
        // provider24 is the most widely shared dependency: provider25, 40, 41, 47, 98, 106, 114,
        // 116 and 119 take it, and AiCoreServiceInjector reads it twice.
        this.provider24 = ScopedProviders.scoped(new ServiceFactory2(coreDefaults,  3));
        this.provider25 = ScopedProviders.scoped(new ComponentFactory(provider23, provider24,  2));
        // provider27 through provider36 each build on this one listener provider and differ only
        // in their integer code; provider31 and provider36 also take a second dependency.
        var service = new LifecycleListenerProvider(provider25);
        this.provider26 = service;
        this.provider27 = new SingleDependencyFactory(service,  10);
        this.provider28 = new SingleDependencyFactory(service,  13);
        this.provider29 = new SingleDependencyFactory(service,  8);
        this.provider30 = new SingleDependencyFactory(service,  9);
        StaticProvider singleThreadPool = SingleThreadHolder.singleThreadPool;
        this.provider31 = new ComponentFactory(singleThreadPool, service,  13);
        this.provider32 = new SingleDependencyFactory(service,  15);
        this.provider33 = new SingleDependencyFactory(service,  14);
        this.provider34 = new SingleDependencyFactory(service,  12);
        this.provider35 = new SingleDependencyFactory(service,  11);
        this.provider36 = new ComponentFactory(service, provider5,  12);
        // Capacity 10 matches the ten adds below, provider27 through provider36 in order.
        var servicesBuilder = new SetFactoryBuilder(10);
        servicesBuilder.add(provider27);
        servicesBuilder.add(provider28);
        servicesBuilder.add(provider29);
        servicesBuilder.add(provider30);
        servicesBuilder.add(provider31);
        servicesBuilder.add(provider32);
        servicesBuilder.add(provider33);
        servicesBuilder.add(provider34);
        servicesBuilder.add(provider35);
        servicesBuilder.add(provider36);

        this.provider37 = servicesBuilder.build();
        // provider38 is read in three places: by provider44, by provider121 and, as entryCreator,
        // by AiCoreServiceInjector.
        this.provider38 = new FeatureEntryCreatorProvider((SetFactory) provider37);
        StaticProvider threadPool = ExecutorHolder.threadPool;
        this.provider39 = ScopedProviders.scoped(new SingleDependencyFactory(threadPool,  7));
        this.provider40 = ScopedProviders.scoped(new ComponentFactory(provider24, provider39,  11));
        this.provider41 = ScopedProviders.scoped(new SingleDependencyFactory(provider24,  0));
        this.provider42 = ScopedProviders.scoped(Defaults2.DEFAULT_CONFIG);
        var stateFlagsFactory = new StateFlagsFactory(provider41, provider42);
        this.provider43 = stateFlagsFactory;
        this.provider44 = new MultiProvider(provider38, provider40, stateFlagsFactory, 0);
        // provider44 stays unscoped in its own field; provider45 is the scoped form that
        // provider121 depends on.
        this.provider45 = ScopedProviders.scoped(provider44);
        this.provider46 = ScopedProviders.scoped(QuotaLogTags.TAG);
        this.provider47 = ScopedProviders.scoped(new ServiceFactory2(provider24, 4));
        this.provider48 = ScopedProviders.scoped(new ComponentFactory(provider46, provider47,  18));
        ThreadPoolSpec primaryPoolSpec = PrimaryPoolSpec.INSTANCE;
        this.provider49 = ScopedProviders.scoped(new ServiceFactory2(primaryPoolSpec, 14));
        this.provider50 = nullProvider;
        var optionalConfig = new OptionalConfigProvider(nullProvider);
        this.provider51 = optionalConfig;
        this.provider52 = ScopedProviders.scoped(new ServiceFactory2(optionalConfig,  13));
        this.provider53 = nullProvider;
        this.provider54 = new TimeoutProvider(nullProvider);
        this.provider55 = nullProvider;
        this.provider56 = new ConfigProvider2(nullProvider);
        this.provider57 = nullProvider;
        ThreadPoolSpec queueSpec = QueueSpec.INSTANCE;
        var queueProvider = new OptionalProvider((DescriptorHolder) queueSpec, 1, (byte[]) null);
        this.provider58 = queueProvider;
        this.provider59 = new ExecutorHolderProvider(provider57, queueProvider, provider52);
        this.provider60 = nullProvider;
        this.provider61 = nullProvider;
        this.provider62 = ScopedProviders.scoped(new ServiceFactory2(provider52,  18));
        this.provider63 = new ExecutorConfigProvider(blockerFactory);
        ThreadPoolSpec sharedPoolSpec = SharedPoolSpec.INSTANCE;
        // Ten dependencies, among them four pool specs and config providers assigned just above,
        // feed the shared resources provider.
        this.provider64 = ScopedProviders.scoped(new SharedResourcesProvider(provider49, provider52, provider54, provider56, sharedPoolSpec, provider59, provider60, provider61, provider62, provider63));
        this.provider65 = nullProvider;
        // Three TaskProvider chains are built with codes 1, 2 and 0: provider64 leads to
        // provider68, provider71 to provider74, and provider123 to provider126.
        this.provider66 = new TaskProvider(provider64, nullProvider, 1);
        this.provider67 = nullProvider;
        this.provider68 = ScopedProviders.scoped(new MultiProvider(provider66, nullProvider, provider51,  4, (float[]) null));
        ThreadPoolSpec secondaryPoolSpec = SecondaryPoolSpec.INSTANCE;
        this.provider69 = ScopedProviders.scoped(new ServiceFactory2(secondaryPoolSpec, 16));
        this.provider70 = new ThreadMonitorProvider(blockerFactory, provider63);
        ThreadPoolSpec executorPoolSpec = ExecutorPoolSpec.INSTANCE;
        this.provider71 = ScopedProviders.scoped(new ExecutorProvider(provider69, provider52, executorPoolSpec, sharedPoolSpec, provider59, provider60, provider61, provider62, provider70, 0));
        this.provider72 = nullProvider;
        this.provider73 = new TaskProvider(provider71, nullProvider, 2);
        // provider74 is injected into services as auxiliaryExecutor and also feeds provider75,
        // provider114's coordinator and provider120.
        this.provider74 = ScopedProviders.scoped(new MultiProvider(provider73, provider67, provider51,  6, (float[]) null));
        // Combines provider48, which AiCoreServiceInjector injects as usageLogger, with provider40
        // and two executor chains.
        var featureRepositoryFactory = new FeatureRepositoryFactory(provider48, provider40, provider68, provider74);
        this.provider75 = featureRepositoryFactory;
        this.provider76 = ScopedProviders.scoped(new SingleDependencyFactory(featureRepositoryFactory,  16));
        this.provider77 = emptyOptionalProvider;
        this.provider78 = ScopedProviders.scoped(new ServiceFactory2(provider5,  9));
        this.provider79 = emptyOptionalProvider;
        this.provider80 = new ComponentFactory(blockerFactory, emptyOptionalProvider,  20, null);
        this.provider81 = ScopedProviders.scoped(provider80);
        var optionalProvider = new OptionalProvider(provider81, 0);
        this.provider82 = optionalProvider;
        var statsConfig = new ConfigProvider(blockerFactory, optionalProvider);
        this.provider83 = statsConfig;
        this.provider84 = emptyOptionalProvider;

        // Starts the stats chain. provider85 and the single-sink set provider86 feed provider87,
        // which with provider88 feeds provider89, wrapped into provider90.
        this.provider85 = new StatsConfigFactory(provider78, statsConfig, emptyOptionalProvider);
        var set2Builder = new SetFactoryBuilder(1);
        set2Builder.add(StatsSinkDefaults.INSTANCE);
        SetFactory sinks = (SetFactory) (this.provider86 = set2Builder.build());
        this.provider87 = new StatsSinkFactory(emptySet, emptySet, provider85, sinks);
        var resultProvider = new ResultProvider(provider78, provider84);
        this.provider88 = resultProvider;
        var statsClientFactory = new StatsClientFactory(provider78, provider87, resultProvider);
        this.provider89 = statsClientFactory;
        this.provider90 = ScopedProviders.scoped(new PairFactory(provider77, statsClientFactory,  1));
        var optionalProvider2 = new OptionalProvider(provider68, 2, (char[]) null);
        this.provider91 = optionalProvider2;
        this.provider92 = ScopedProviders.scoped(new ServiceFactory2(optionalProvider2,  10));
        var statsHandleProvider = new StatsHandleProvider(provider92);
        this.provider93 = statsHandleProvider;
        this.statsReporter = new StatsReporter(provider90, statsHandleProvider);
        // The ValueHolder is created eagerly here around statsReporter and feeds FeatureProvider;
        // the service's valueHolder comes from provider117 instead.
        InstanceFactory valueHolder = (InstanceFactory) (this.provider94 = InstanceProvider.of(new ValueHolder(statsReporter)));
        var featureProvider = new FeatureProvider(provider5, valueHolder);
        this.provider95 = featureProvider;
        DescriptorHolder defaultSettings = DefaultSettings2.DEFAULT;
        this.provider96 = new FourDependencyFactory((DescriptorHolder) featureProvider, (DescriptorHolder) defaultSettings, provider48, provider68, 3, (short[]) null);
        this.provider97 = ScopedProviders.scoped(provider96);
        this.provider98 = ScopedProviders.scoped(new SingleDependencyFactory(provider24, 20));
        this.provider99 = emptyOptionalProvider;
        this.provider100 = ScopedProviders.scoped(new ComponentFactory(provider98, emptyOptionalProvider, 15));
        this.provider101 = new ExecutionFactoryProvider(provider100, provider98);
        this.provider102 = new ServiceFactory2(provider68,  1);
        this.provider103 = ScopedProviders.scoped(provider102);
        // provider68 fills two of the seven dependency slots.
        this.provider104 = new SevenDependencyFactory(provider97, provider101, provider68, provider68, provider98, provider100, provider103, 0);
        this.provider105 = ScopedProviders.scoped(provider104);
        this.provider106 = ScopedProviders.scoped(new SingleDependencyFactory(provider24,  18));
        this.provider107 = ScopedProviders.scoped(QuotaWarningTags.TAG);
        this.provider108 = new MultiProvider(provider46, provider106, provider107,  2);
        this.provider109 = ScopedProviders.scoped(provider108);
        this.provider110 = ScopedProviders.scoped(new ServiceFactory2(provider51,  0));
        // provider111 must exist before provider112, provider113, provider114 and provider120 are
        // built, because they take it as a dependency before its delegate is known.
        var coordinator = new ForwardingProvider();
        this.provider111 = coordinator;
        this.provider112 = new ServiceFactory2(coordinator,  2);
        this.provider113 = ScopedProviders.scoped(provider112);
        this.provider114 = new InferenceSchedulerProvider(provider110, provider24, provider113);
        StaticProvider coordinatorDefaults = CoordinatorDefaults.INSTANCE;
        // The coordinator depends on provider114, which reaches provider111 through provider113
        // and provider112. The delegate is therefore set right after this line, before any get on
        // provider111.
        DescriptorHolder coordinatorProvider = ScopedProviders.scoped(new SevenDependencyFactory(provider105, provider74, provider76, provider109, (DescriptorHolder) coordinatorDefaults, provider114, provider24, 3, (short[]) null));
        // The coordinator provider depends on itself, so it is wired through a forwarding provider.
        ForwardingProvider.setDelegate((ForwardingProvider) provider111, coordinatorProvider);
        this.provider115 = ScopedProviders.scoped(CacheHolder.CACHE);
        this.provider116 = ScopedProviders.scoped(new ProviderFactory(provider115, provider68, provider42, provider24, coreDefaults, 0));
        this.provider117 = ScopedProviders.scoped(CacheHolder9.CACHE);
        this.aicTextViewHelper = new AicTextViewHelper(provider46, provider117);
        // Exposes the helper built just above as a provider for TupleSupplier.
        this.provider118 = ValueHolder.asProvider(aicTextViewHelper);
        var commonFlagsProvider = new AicCommonFlagsProvider(provider24);
        this.provider119 = commonFlagsProvider;
        // Gathers the coordinator, the auxiliary executor chain, provider116, the text helper and
        // the common flags; provider121, injected as backend, depends on this supplier.
        this.provider120 = new TupleSupplier(provider111, provider74, provider116, provider118, commonFlagsProvider);
        this.provider121 = ScopedProviders.scoped(new SixDependencyFactory(provider45, provider76, provider40, provider38, provider120, provider105, 3, (short[]) null));
        ThreadPoolSpec tertiaryPoolSpec = TertiaryPoolSpec.INSTANCE;
        this.provider122 = ScopedProviders.scoped(new ServiceFactory2(tertiaryPoolSpec, 15));
        this.provider123 = ScopedProviders.scoped(new ProviderFactory(provider122, provider52, provider59, provider60, provider63, 2, (char[]) null));
        this.provider124 = nullProvider;
        this.provider125 = new TaskProvider(provider123, nullProvider, 0);
        // provider126 is the chain injected into services as executor, distinct from provider74.
        this.provider126 = ScopedProviders.scoped(new MultiProvider(provider125, provider67, provider51,  5, (float[]) null));


    }
}
