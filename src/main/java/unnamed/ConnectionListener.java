/*
 * Receives notifications when a Connection is established and when it is lost.
 */
package unnamed;

/** Listener for connection. */
public interface ConnectionListener {
  void onConnected(Connection connection);

  void onDisconnected(Connection connection);
}
