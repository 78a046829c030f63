package unnamed;

/** An interface for an events logger. */
public interface EventLogger {
  /**
   * Logs an event.
   *
   * @param event to be logged.
   */
  void logEvent(LogEventData event);
}
