/*
 * Holder pairing a session factory with a request, plus a session field that starts null and a
 * lock object created per instance.
 */
package unnamed;

final class PendingRequest {
  public final Object lock;
  public final InferenceSessionFactory factory;
  public EntryProvider request;
  public InferenceSession engineRef;

  public PendingRequest(InferenceSessionFactory factory,
      EntryProvider request) {
    this.lock = new Object();
    this.factory = factory;
    this.request = request;
  }
}
