/*
 * Adapts a completion notice to a Consumer: every kind casts the accepted object to
 * DownloadCallbackNotifier and calls notifyCompleted, and andThen keeps the interface's default
 * chaining.
 */
package unnamed;


import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
  private final int kind;

  public CallbackConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object input) {
    int k = kind;
    // All three branches make the same call, so any kind value, including ones other than 0 and 1,
    // gives the same result.
    switch (k) {
      case 0:
        ((DownloadCallbackNotifier) input).notifyCompleted();
        return;
      case 1:
        ((DownloadCallbackNotifier) input).notifyCompleted();
        return;
      default:
        ((DownloadCallbackNotifier) input).notifyCompleted();
        return;
    }
  }

  @Override
  public final Consumer andThen(Consumer o) {
    int k = kind;
    switch (k) {
      case 0:
        return Consumer.super.andThen(o);
      case 1:
        return Consumer.super.andThen(o);
      default:
        return Consumer.super.andThen(o);
    }
  }
}
