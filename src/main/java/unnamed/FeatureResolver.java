package unnamed;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Decides whether a configured feature is available by asking every file store and applying the
 * safety gate, and builds inference helpers only for available features.
 */
public class FeatureResolver {
  private static final LogTag logger = LogTag.getLogger("bos");
  private final FeatureRepository runtimeInfoProvider;
  private final ImmutableList featureStores;
  private final AicFeatures configProvider;
  private final FeatureEntryCreator serviceFactoryProvider;
  private final ServiceSuppliers serviceSuppliers;
  private final FeatureHandlerProvider safetyChecker;

  public FeatureResolver(FeatureRepository runtimeInfoProvider, ImmutableList featureStores,
                         AicFeatures configProvider, FeatureEntryCreator serviceFactoryProvider,
                         ServiceSuppliers serviceSuppliers, FeatureHandlerProvider safetyChecker) {
    this.runtimeInfoProvider = runtimeInfoProvider;
    this.featureStores = featureStores;
    this.configProvider = configProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.serviceSuppliers = serviceSuppliers;
    this.safetyChecker = safetyChecker;
  }

  // Reports feature status from a single source, including timeout and error handling.
  public static int getFeatureStatusFromStore(EngineConfig feature, FeatureSource store) {
    // Waits at most 120 seconds. A timeout or any other failure is logged and counted as status 0,
    // so one failing store never aborts the caller.
    try {
      Integer status =
          (Integer) FutureUtil.getWithTimeout(
              store.getFeatureFile(feature),
              Exception.class,
              120L, TimeUnit.SECONDS);
      // A null result also counts as 0.
      return status != null ? status : 0;
    } catch (Exception e) {
      ((FeatureLog)
              ((FeatureLog)
                      ((FeatureLog) logger.getErrorLogger())
                          .withCause(e))
                  .atLine(280))
          .logf(
              "Failed to get feature status: %s from file store: %s",
              feature.featureName, store.getClass().getSimpleName());
      return 0;
    }
  }

  // Returns the best reported capability status from all file stores for a configured feature.
  public final int getFeatureStatus(EngineConfig feature) {
    // Keeps the highest status any store reports and stops at 3. For example, stores reporting 1,
    // 3, 2 give 3, and the third store is never asked.
    int status = 0;

    ImmutableList stores = this.featureStores;
    for (int i = 0; i < stores.size(); ++i) {
      FeatureSource store = (FeatureSource) stores.get(i);
      status = Math.max(status, getFeatureStatusFromStore(feature, store));
      if (status == 3) {
        break;
      }
    }
    // Safety adjustment is applied once, to the combined status, not to each store's status.
    return adjustForSafety(status, feature);
  }

  // Adjusts the feature status for safety: an available feature also needs its safety
  // initialization to be done when safety is considered.
  public final int adjustForSafety(int status, EngineConfig feature) {
    // Only status 3 is adjusted; every other status is returned unchanged.
    if (status != 3) {
      return status;
    }
    if (!this.configProvider.isSafetyConsidered()) {
      return 3;
    }

    InitState initState = this.safetyChecker.getFeatureState(feature);
    int ordinal = initState.ordinal();
    // Ordinal 1 keeps the feature at 3 and ordinal 0 lowers it to 1. Any other state throws rather
    // than picking a status.
    if (ordinal != 0) {
      if (ordinal != 1) {
        throw new IllegalStateException(
            "Unknown safety initialization status: "
                .concat(String.valueOf(initState.name())));
      }
      return 3;
    }
    return 1;
  }

  // Creates an InferenceHelper for the given request and passed lists.
  public final InferenceHelper createInferenceService(
      FeatureRequest request, IndexedListsPayload passedLists) {

    // Every path through the loop below overwrites this value.
    int safetyMode = CallerPackages.DEFAULT_FLAGS;

    // Take the variant of the first configured entry whose id is among the caller's items.
    FeatureSet primaryPassedListItems = (FeatureSet) passedLists.primaryItems.stream()
        .map(new StepFunction(20))
        .collect(Collectors2.toFeatureSet);
    CustomerPackages featureConfigs = this.configProvider.getFeatures().value;
    Iterator iterator = featureConfigs.entries.iterator();
    // Entries are checked in config order and the first match wins. When no entry matches, the
    // default variant is used.
    while (true) {
      if (!iterator.hasNext()) {
        safetyMode = VariantType.DEFAULT;
        break;
      }
      CustomerPackage config = (CustomerPackage) iterator.next();
      if (!primaryPassedListItems.contains(config.featureId)) {
        continue;
      }
      safetyMode = VariantType.fromVariant(config.variant);
      // An unknown variant (0) also falls back to the default.
      if (safetyMode == 0) {
        safetyMode = VariantType.DEFAULT;
      }
      break;
    }

    EngineConfig feature = request.engineConfig;

    // Check if the feature is a LEGION feature.
    int variant = FeatureVariant.forNumber(feature.featureVariant);
    // A 0 from forNumber is mapped to NONE before the LEGION check.
    if (variant == 0) {
      variant = FeatureVariant.NONE;
    }
    FutureCombiner.checkArgument(
        variant != FeatureVariant.LEGION,
        "Creation of inference service for LEGION features should be done through Legion APIs, for"
            + " example: getLLMLegionService()");

    // Check if the feature is available.
    int status = getFeatureStatus(feature);
    // The status is checked after safety adjustment, so a feature whose safety initialization is
    // still pending (status 1) is rejected here.
    FutureCombiner.checkState(status == 3, "AIFeature %s is not available", feature.featureName);

    // Get runtime info object
    ServiceSuppliers serviceSuppliers = this.serviceSuppliers;
    SessionFactory runtimeInfo;
    int featureType = feature.featureId;
    int variantV2 = feature.featureVersion;
    // Registered features get their runtime info from the repository. Other features must exist in
    // a file store and get a session factory from the entry creator, otherwise this throws
    // IllegalArgumentException.
    Optional registeredFeature = findRegisteredFeature(featureType, variantV2);
    if (registeredFeature.isPresent()) {
      runtimeInfo = this.runtimeInfoProvider.resolveFeature(request);
    } else {
      EngineConfig v2Feature = findFeatureByIds(feature.featureId, feature.featureVersion);
      if (v2Feature == null) {
        throw new IllegalArgumentException(
            "Runtime information not available for invalid feature.");
      }
      runtimeInfo = ((FeatureEntry) ((Optional<?>) this.serviceFactoryProvider.createFeatureEntry(feature))
          .orElseThrow((Supplier<RuntimeException>) new SwitchSupplier(feature, 6))).createSession(request);
    }

    // Acquire services and statistics
    InferenceCoordinator rpcService = (InferenceCoordinator) ((LazyValue) serviceSuppliers.coordinator).get();
    // Each getClass() call acts as a null check, so a supplier that returns null fails here with
    // NullPointerException instead of inside InferenceHelper.
    rpcService.getClass();
    ExecutorService executor = (ExecutorService) ((LazyValue) serviceSuppliers.executor).get();
    executor.getClass();
    InferenceStats serviceStats = (InferenceStats) ((LazyValue) serviceSuppliers.stats).get();
    serviceStats.getClass();
    ValueHolder valueStore = (ValueHolder) ((LazyValue) serviceSuppliers.holder).get();
    valueStore.getClass();
    AicCommonFlags flags = (AicCommonFlags) ((LazyValue) serviceSuppliers.flags).get();
    flags.getClass();


    if (safetyMode == 0) {
      throw null;
    }
    return new InferenceHelper(
      rpcService, executor, serviceStats, valueStore, flags,
      request, runtimeInfo,  safetyMode,    passedLists);
  }

  // Returns an EngineConfig object corresponding to the given feature id and version.
  public final EngineConfig findFeatureByIds(int type, int variant) {
    // Stores are mapped in list order, and the first result that passes the filter wins. Returns
    // null when none does.
    ImmutableList stores = this.featureStores;
    Stream stream = stores.stream();
    return (EngineConfig) stream
      .map(new TwoIntFunction(type, variant))
      .filter(new FilterPredicate3(6))
      .findFirst()
      .orElse(null);
  }

  // Returns the feature for the given id if the caller's policy allows it.
  public final EngineConfig getFeature(FeatureId feature,  IndexedListsPayload passedLists) {
    // An exception is thrown if no feature is found.
    return (EngineConfig) ((Optional<?>) findFeatureOptional(feature, passedLists)).orElseThrow((Supplier<RuntimeException>) new DefaultValueSupplier(3));
  }

  // Finds a feature registered with the repository by id and version.
  public final Optional findRegisteredFeature(int type, int variant) {
    // Returns an empty Optional when no registered feature matches both the id and the version.
    ImmutableSet features = this.runtimeInfoProvider.getFeatureList();
    Stream stream = features.stream();
    return stream
            .filter(new FileGroupFinder(type, variant, 3))
            .findFirst();
  }

  // Returns the feature for the given id if the caller's policy allows it; registered
  // features are tried first, then the file stores.
  public final Optional findFeatureOptional(FeatureId feature,  IndexedListsPayload passedLists) {
    // A null id or name fails with IllegalArgumentException before any lookup.
    FutureCombiner.checkArgument(feature != null, "feature is invalid");
    FutureCombiner.checkArgument(feature.name != null, "feature name is invalid");

    int type = feature.id;
    int variant = feature.versionId;
    Optional registeredFeature = findRegisteredFeature(type, variant);
    // A registered feature that the caller's allowlist rejects is not returned. The lookup then
    // falls back to the file stores, and that result is filtered for the caller as well.
    if (registeredFeature.isPresent()
            && FeaturePolicy.fromRequest(passedLists).matchesAllowlist((EngineConfig)registeredFeature.get())) {
      return registeredFeature;
    }
    EngineConfig callbackFeature = findFeatureByIds(type, variant);
    return Optional.ofNullable(callbackFeature)
            .filter(new FilterPredicate2(passedLists, 9));
  }

}
