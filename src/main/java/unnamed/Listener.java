/*
 * Callbacks for start and stop, plus a check for whether the listener is active.
 */
package unnamed;

public interface Listener {
  void onStart();

  void onStop();

  boolean isActive();
}
