/*
 * Holds per-session values. Both lifecycle states start as RESUMED. The three-argument constructor
 * differs only in setting streaming to true and ignores its byte array.
 */
package unnamed;

final class SessionState {

  public SessionState() {}

  public SessionState(final int id, final ag fragment) {
    this.id = id;
    this.model = fragment;
    this.streaming = false;
    this.stateA = LifecycleState.RESUMED;
    this.stateB = this.stateA;
  }

  public SessionState(final int id, final ag fragment, final byte[] unused) {
    this.id = id;
    this.model = fragment;
    this.streaming = true;
    this.stateA = LifecycleState.RESUMED;
    this.stateB = this.stateA;
  }

  int id;
  ag model;
  boolean streaming;
  int seed;
  int topK;
  int tokenCount;
  int maxTokens;
  LifecycleState stateA;
  LifecycleState stateB;
}
