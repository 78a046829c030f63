package unnamed;

/** Helper class returned by submit. */
final class QueuePosition {
  /**
   * -1 when no position is computed, 0 for the front, otherwise the queue size at submit.
   */
  final int position;

  public QueuePosition(int position) {
    this.position = position;
  }
}
