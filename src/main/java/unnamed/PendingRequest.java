package unnamed;

/**
 * Each instance owns its lock. engineRef stays null until assigned, and request can be replaced.
 */
final class PendingRequest {
  public final Object lock;
  public final SessionFactory sink;
  public EntryProvider request;
  public InferenceSession engineRef;

  public PendingRequest(SessionFactory sink,
      EntryProvider request) {
    this.lock = new Object();
    this.sink = sink;
    this.request = request;
  }
}
