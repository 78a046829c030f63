package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BoundedExecutorsConfigSource implements ConfigSource {

  private final ConfigHolder configHolder;

  protected BoundedExecutorsConfigSource() {
    this.configHolder = new ConfigHolder((byte[]) null);
  }

  // Get the current config, loading it through the holder when needed.
  @Override
  public final synchronized Object get() {
    return this.configHolder.getOrCompute(new AppHolder(this, null));
  }

  // Registers a listener that is notified on config changes.
  @Override
  public final void addListener(ConfigObserver configChangeListener) {
    ((CopyOnWriteArrayList) this.configHolder.observers).add(configChangeListener);
  }

  // Reload config which would replace old config with new config. If a previous config existed and
  // differs from the newly loaded config, notify all observers.
  public final void refresh() {
    ConfigHolder configHolder = this.configHolder;
    // load() runs before the lock is taken. Its result must be non-null, since equals is called on
    // it.
    Object load = load();
    Object previous;
    synchronized (configHolder) {
      previous = configHolder.value;
      configHolder.value = load;
    }
    // No notification is sent on the first load or when the new config equals the old one.
    if (!((previous == null) || load.equals(previous))) {
      // Iterating a CopyOnWriteArrayList sees a snapshot, so listeners added meanwhile miss this
      // change.
      Iterator it = ((CopyOnWriteArrayList) configHolder.observers).iterator();
      while (it.hasNext()) {
        ((ConfigObserver) it.next()).onConfigChanged(load, previous);
      }
    }
  }

  // Loads config.
  public abstract Object load();
}
