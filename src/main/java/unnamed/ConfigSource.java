package unnamed;

/**
 * Listeners receive (current, previous) after a change, as BoundedExecutorsConfigSource.refresh
 * delivers them.
 */
public interface ConfigSource {

  // Gets the current config.
  public Object get();

  // Takes a config listener, which would be triggered on config changes.
  public void addListener(ConfigObserver configChangeListener);
}
