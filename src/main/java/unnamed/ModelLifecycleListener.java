/*
 * Callbacks for model load, model unload and reset of the tracked state.
 */
package unnamed;

public interface ModelLifecycleListener {

  void onModelLoaded(ModelSpec config);

  void onModelUnloaded(ModelSpec config);

  void onReset();
}
