/*
 * Holds an engine together with the engine config it was built for, as stored in the engine pool,
 * and compares both parts.
 */
package unnamed;

/** Pairs a pooled engine with the engine config of the feature it was created for. */
public final class EngineWithFeature {
  private Engine engine;
  private EngineConfig feature;

  public EngineWithFeature() {}

  /**
   * Neither argument is null-checked here, yet equals, hashCode and toString dereference both.
   */
  public EngineWithFeature(Engine engine, EngineConfig feature) {
    this();
    this.engine = engine;
    this.feature = feature;
  }

  public final Engine getEngine() {
    return engine;
  }

  public final EngineConfig getFeature() {
    return feature;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EngineWithFeature) {
      EngineWithFeature that = (EngineWithFeature) o;
      return this.engine.equals(that.getEngine()) && this.feature.equals(that.getFeature());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Equivalent to the 1000003 multiply-xor pattern, because * binds tighter than ^: the result
    // is featureHash ^ ((engine.hashCode() ^ 1000003) * 1000003).
    int engineHash = engine.hashCode() ^ 1000003;
    // Uses the memoized hash of the message unless it is still mutable.
    ProtoMessage message = this.feature;
    int featureHash;
    if (message.isMutable()) {
      featureHash = message.computeHashCode();
    } else {
      // A memoized value of 0 means no hash is cached yet, so the hash is computed and stored; a
      // message whose real hash is 0 is recomputed on every call.
      featureHash = message.memoizedHashCode;
      if (featureHash == 0) {
        featureHash = message.computeHashCode();
        message.memoizedHashCode = featureHash;
      }
    }
    return featureHash ^ engineHash * 1000003;
  }

  @Override
  public final String toString() {
    EngineConfig feature = this.feature;
    return "EngineWithFeature{engine=" + engine.toString() + ", feature=" + feature.toString() + "}";
  }
}
