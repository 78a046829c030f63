package unnamed;

/**
 * ModelLifecycleChecker rejects a second non-exempt load unless onModelUnloaded or onReset came
 * first.
 */
public interface ModelLifecycleListener {

  void onModelLoaded(ModelConfig config);

  void onModelUnloaded(ModelConfig config);

  void onReset();
}
