/*
 * Two initialization states, returned by FeatureHandlerProvider.getFeatureState.
 */
package unnamed;

public enum InitState {
   NOT_STARTED,
   INITIALIZED
}
