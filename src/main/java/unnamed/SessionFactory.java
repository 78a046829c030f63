/*
 * Builds an Engine from a request, a FeatureSource and services.
 */
package unnamed;

import java.util.Map;

public interface SessionFactory {
  Engine create(
      FeatureRequest ctx, FeatureSource parent, Map services);
}
