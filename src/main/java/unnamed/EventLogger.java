package unnamed;

/** An interface for an events logger. */
public interface EventLogger {
  /**
   * Logs an event.
   *
   * @param event to be logged.
   */
  void logEvent(LogEventData event);

  /** Logs a count event of that code. */
  default void logEvent(int eventCode) {
    logEvent(new LogEventData(eventCode));
  }

  /**
   * Logs how the download of a group ended (the failure, if any). A logger of counts has no event
   * for it, so by default nothing is logged and the future completes at once.
   */
  default ListenableFuture logEvent(String groupName, MaybeValue failure, MaybeValue details) {
    return ImmediateFutures.NULL_FUTURE;
  }
}
