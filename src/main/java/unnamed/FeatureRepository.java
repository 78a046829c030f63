/*
 * Resolves feature requests to sessions and lists the known features. A map from feature id to
 * feature entry is built lazily under a lock from the lifecycle object's features, then cached in
 * a field that both the session lookup and the feature list reuse. The feature list is empty
 * whenever the opt-out checker reports an opt-out.
 */
package unnamed;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;

public class FeatureRepository {

  public static final LogTag LOGGER =
      LogTag.forTag("bey");
  public FdMap featureMap;
  private OptOutChecker defaultFeature = null;
  public final Object lock = new Object();
  private final FeatureEntryCreator featureRepo;
  private final AicFeatures lifecycle;

  public FeatureRepository(
      FeatureEntryCreator featureRepo, AicFeatures lifecycle, OptOutChecker defaultFeature) {
    this.featureRepo = featureRepo;
    this.lifecycle = lifecycle;
    this.defaultFeature = defaultFeature;
    this.lifecycle.storeOverride(new FlagUpdateListener(this, 1));
  }

  private final FdMap buildFeatureMap() {

    // The check and the build both run under the lock, so concurrent first callers build the map
    // once. Later calls return the cached map while the field stays non-null.
    synchronized (this.lock) {
      FdMap cached = this.featureMap;
      if (cached != null) {
        return this.featureMap;
      }

      FeatureEntryCreator featureEntryCreator = this.featureRepo;

      Stream tempStream1 =
          ((Collection) lifecycle.getFeatures().items).stream();

      // Each lifecycle feature maps to an Optional entry, and flat-mapping the Optionals drops the
      // empty ones.
      MddMapper mapper = new MddMapper(featureEntryCreator, 8);
      Stream mappedStream = tempStream1.map(mapper);

      MultiFunction flatMappedStream = new MultiFunction(7);

      Stream intermediateStream =
          mappedStream.flatMap(flatMappedStream);

      ImmutableList entries =
          (ImmutableList) intermediateStream.collect(Collectors2.TO_IMMUTABLE_LIST);

      Function keyIdentity = Function.identity();
      Function valueIdentity = Function.identity();

      Stream entryStream;
      // Streams the list directly when it is a Collection; otherwise its iterator is wrapped in a
      // sequential spliterator.
      if (entries instanceof Collection) {
        entryStream = entries.stream();
      } else {
        Iterator iterator = entries.iterator();
        entryStream = StreamSupport.stream(new IteratorSpliterator(iterator), false);
      }

      StreamMapCollector identityCollector =
          new StreamMapCollector(entryStream, keyIdentity, valueIdentity);

      MultiFunction multi5 = new MultiFunction(5);

      Stream tempStream2 = identityCollector.stream;
      // Keys become each entry's engine config feature id; the values stay the entries themselves.
      Function keyFn = identityCollector.keyFunction.andThen(multi5);
      Function valueFn = identityCollector.valueFunction;

      StreamMapCollector keyedCollector = new StreamMapCollector(tempStream2, keyFn, valueFn);

      this.featureMap = keyedCollector.collectResult();

      return this.featureMap;

    }
  }

  public final SessionFactory resolveFeature(FeatureRequest request) {

    FdMap features = buildFeatureMap();
    EngineConfig config = request.engineConfig;
    // An id missing from the map is rejected, with the config's text in the message, rather than
    // returning null.
    FeatureEntry entry = (FeatureEntry) features.get(config.featureId);
    if (entry == null) {
      throw new IllegalArgumentException(
          "Invalid feature (not in repository): " + config.toString());
    }
    return entry.createSession(request);
  }

  public final ImmutableSet getFeatureList() {
    // With a null checker, features are always listed.
    if (this.defaultFeature != null && this.defaultFeature.isOptedOut()) {

      return EmptyFeatureSet.INSTANCE;

    } else {

      FdMap createdLifecycle = this.buildFeatureMap();
      Collection lifecycleValues = createdLifecycle.values();
      Stream featureStream = lifecycleValues.stream();

      // Each entry's value, its engine config, is collected into a set, so equal configs appear
      // once.
      MultiFunction mapFn = new MultiFunction(4);

      Stream configStream = featureStream.map(mapFn);

      ImmutableSet lidFilter = (ImmutableSet) configStream.collect(Collectors2.TO_IMMUTABLE_SET);

      return lidFilter;
    }
  }
}
