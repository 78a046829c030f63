package unnamed;

import java.util.Optional;

/**
 * Implementations return an empty Optional for configs they do not handle.
 */
public interface FeatureCreator {
  /** Create feature descriptor. */
  Optional create(EngineConfig config);
}
