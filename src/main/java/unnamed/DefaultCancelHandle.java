package unnamed;

import android.os.CancellationSignal;

/** The client's handle on a request sent through the platform: cancelling it cancels the signal. */
final class DefaultCancelHandle extends CancellationCallbackStub {
    final CancellationSignal signal;

    DefaultCancelHandle(CancellationSignal signal) {
        this.signal = signal;
    }

    @Override
    public final void onCancel() {
        this.signal.cancel();
    }
}
