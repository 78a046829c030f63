/*
 * Chooses and caches inference engines per feature, and gates requests through quota checks.
 * runInference asks each feature source in turn for a feature status and derives an engine key
 * from the first source that reports status 3. It then reuses the engine cached under the feature
 * id or creates a new one. The cache is a concurrent map shared by lookup, unloadEngine and
 * resetEngines. When the AicService__use_engines_locking flag is on, lookup and full reset also
 * serialize on the static LOCK.
 */
package unnamed;

import android.util.Log;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InferenceCoordinator {
  public static final String TAG = "brz";
  /**
   * Static, so engine lookup and reset in different coordinators exclude each other when locking
   * is enabled.
   */
  public static final Object LOCK = new Object();
  public final Dispatcher scheduler;
  private final ImmutableList engines;
  public final FeatureHandlerProvider featureConfig;
  public final QuotaChecker requestChecker;
  private final InferencePriorities engineFactory;
  public final InferenceScheduler modelStore;
  /**
   * Keyed by Integer feature id. Each value pairs the engine with the EngineConfig it was created
   * for, and one engine may be stored under several ids.
   */
  public final Map inferenceEngines = new ConcurrentHashMap();
  public final TaskQueue flagProvider;
  
  public InferenceCoordinator(FeatureHandlerProvider featureHandlerProvider, Dispatcher dispatcher, ImmutableList list, QuotaChecker extensionField, InferencePriorities inferencePriorities, InferenceScheduler inferenceScheduler, TaskQueue taskQueue)
  {
    this.scheduler = dispatcher;
    this.engines = list;
    this.featureConfig = featureHandlerProvider;
    this.requestChecker = extensionField;
    this.engineFactory = inferencePriorities;
    this.modelStore = inferenceScheduler;
    this.flagProvider = taskQueue;
  }
  
  private final FeatureSource findActiveEngine(EngineConfig engineConfig)
  {
    List engines = this.engines;
    int size = engines.size();
    int index = 0;
    while (index < size)
    {
      FeatureSource featureSource = (FeatureSource)engines.get(index);
      try
      {
        // Waits up to 120 seconds per source, and the first source reporting 3 is returned.
        int i = ((Integer)featureSource.getFeatureFile(engineConfig).get(120L, TimeUnit.SECONDS)).intValue();
        index++;
        if (i == 3) {
          return featureSource;
        }
        continue;
      }
      catch (ExecutionException | InterruptedException | TimeoutException localExecutionException)
      {
        // Restores the thread's interrupt flag, which catching InterruptedException cleared.
        if ((localExecutionException instanceof InterruptedException)) {
          Thread.currentThread().interrupt();
        }
        Log.e(TAG, "Failed to get feature status: ", localExecutionException);
      }
      // Any failure ends the search, so later sources are not asked. The exception below is then
      // thrown, just as when no source reports 3.
      break;
    }
    throw new IllegalStateException("Data files for feature " + engineConfig.featureName + " are unexpectedly no longer available");
  }
  
  private final Engine getOrCreateEngine(ModelConfig engineKey, FeatureSource featureSource, FeatureRequest featureRequest, SessionFactory sessionFactory, InferenceMetricsReporter inferenceMetricsReporter)
  {
    EngineConfig engineConfig = featureRequest.getEngineConfig();
    Integer localInteger = Integer.valueOf(engineConfig.featureId);
    EngineWithFeature localEngineWithFeature = (EngineWithFeature)this.inferenceEngines.get(localInteger);
    // A cached engine is reused only if it exists, is still loaded, has a config equal to the new
    // key and was built for an equal feature config. Any mismatch replaces the map entry.
    if ((localEngineWithFeature == null) || (!localEngineWithFeature.getEngine().isLoaded()) || (!localEngineWithFeature.getEngine().getConfig().equals(engineKey)) || (!localEngineWithFeature.getFeature().equals(engineConfig)))
    {
      // The factory is given the cache map itself.
      Engine localEngine = sessionFactory.create(featureRequest, featureSource, this.inferenceEngines);
      this.inferenceEngines.put(Integer.valueOf(engineConfig.featureId), new EngineWithFeature(localEngine, engineConfig));
      // IS_MODEL_LOADED records false for a fresh engine and true for a reused one.
      inferenceMetricsReporter.recordFlag(InferenceMetric.IS_MODEL_LOADED, false);
      return localEngine;
    }
    inferenceMetricsReporter.recordFlag(InferenceMetric.IS_MODEL_LOADED, true);
    return localEngineWithFeature.getEngine();
  }
  
  private final boolean isRequestAllowed(QuotaTarget target, boolean flagged)
  {
    Optional optional;
    if (flagged)
    {
      optional = requestChecker.checkRequestAllowed(target);
    }
    else
    {
      optional = requestChecker.checkRequestAllowedUnflagged(target);
    }
    // A present Optional means refusal: its quota info logs the denial and the method returns
    // false. An empty Optional allows the request.
    if (optional.isPresent())
    {
      ((QuotaInfo)optional.get()).logDenial("Request refused");
      return false;
    }
    return true;
  }
  
  private final void unloadAllEngines()
  {
    Collection collection = inferenceEngines.values();
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
    {
      EngineWithFeature engineWithFeature = (EngineWithFeature)iterator.next();
      engineWithFeature.getEngine().unload();
    }
    // Clears the map after unloading, so no unloaded engine stays reachable for reuse.
    inferenceEngines.clear();
  }
  
  public final Engine runInference(FeatureRequest request, SessionFactory sessionFactory, InferenceMetricsReporter inferenceMetricsReporter)
  {
    inferenceMetricsReporter.recordSliceEnd(InferenceMetricsReporter.LOAD_INFERENCE_ENGINE);
    EngineConfig engineConfig = request.getEngineConfig();
    FeatureSource featureSource = findActiveEngine(engineConfig);
    ModelConfig engineKey = LogHelper.createEngineKey(engineConfig, featureSource);
    Engine engine;
    // Both branches run the same lookup; the flag only decides whether it holds LOCK.
    if (isLockingEnabled()) {
      synchronized (LOCK)
      {
        engine = getOrCreateEngine(engineKey, featureSource, request, sessionFactory, inferenceMetricsReporter);
      }
    } else {
      engine = getOrCreateEngine(engineKey, featureSource, request, sessionFactory, inferenceMetricsReporter);
    }
    inferenceMetricsReporter.recordSliceStart(InferenceMetricsReporter.LOAD_INFERENCE_ENGINE);
    return engine;
  }
  
  public final QuotaTarget createRequest(FeatureRequest request, IndexedListsPayload payload)
  {
    EngineConfig config = request.getEngineConfig();
    String featureName = config.featureName;
    int i = FeatureType.fromNumber(config.featureType);
    // An unknown feature type number (0) falls back to FeatureType.DEFAULT, which is then passed
    // on 0-based as i - 1.
    if (i == 0) {
      i = FeatureType.DEFAULT;
    }
    ImmutableList items = payload.primaryItems;
    int payloadIndex = payload.index;
    int featureId = config.featureId;
    if (i == 0) {
      throw null;
    }
    QuotaTarget target = new QuotaTarget(payloadIndex, (FrozenList) items, featureName, i - 1, featureId);
    // Returns null instead of a target when the quota check refuses the request.
    return isRequestAllowed(target, true) ? target : null;
  }
  
  public final boolean isLockingEnabled()
  {
    // Read from the task queue on every call, defaulting to false.
    return flagProvider.getBoolean(new BooleanFlag("AicService__use_engines_locking", Boolean.valueOf(false)));
  }
  
  final void resetEngines()
  {
    if (isLockingEnabled()) {
      synchronized (LOCK)
      {
        unloadAllEngines();
      }
    } else {
      unloadAllEngines();
    }
  }
  
  public final boolean isRequestAllowedUnflagged(QuotaTarget target)
  {
    return isRequestAllowed(target, false);
  }
  
  public final void unloadEngine(EngineConfig engineConfig)
  {
    Integer localInteger = Integer.valueOf(engineConfig.featureId);
    EngineWithFeature engineWithFeature = (EngineWithFeature)inferenceEngines.remove(localInteger);
    if (engineWithFeature == null)
    {
      Log.w(TAG, "unloadInferenceEngine: feature not found in currentInferenceEngines");
      return;
    }
    // Also drops other feature ids mapped to the same engine instance (compared by identity), so
    // the unloaded engine cannot be reused under another id.
    Iterator localIterator = inferenceEngines.entrySet().iterator(); 
    while (localIterator.hasNext()) {
      if (((EngineWithFeature)((Map.Entry)localIterator.next()).getValue()).getEngine() == engineWithFeature.getEngine()) {
        localIterator.remove();
      }
    }
    String.format("unloadInferenceEngine(feature = %s): engine.unload())", 
      new Object[] { engineConfig.featureName });
    
    // The engine is unloaded once, after every map entry pointing at it is gone.
    engineWithFeature.getEngine().unload();
  }
}
