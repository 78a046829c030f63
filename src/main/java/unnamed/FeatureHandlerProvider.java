/*
 * Declares status and state lookups for a feature config, and creation of a role handler from a
 * feature request.
 */
package unnamed;

public interface FeatureHandlerProvider {
   ListenableFuture getFeatureStatusFuture(EngineConfig config);

   RoleHandler createFeatureHandler(FeatureRequest request);

   InitState getFeatureState(EngineConfig config);
}
