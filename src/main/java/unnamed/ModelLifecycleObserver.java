/*
 * A lifecycle listener that also receives a parameterless onEvent notification.
 */
package unnamed;

public interface ModelLifecycleObserver extends ModelLifecycleListener {
  void onEvent();
}
