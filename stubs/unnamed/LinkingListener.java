// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Future;

/** Listens on both futures of {@link MddUtil#linkFutures}: cancelling either cancels the other. */
public final class LinkingListener implements Runnable {
    private final ListenableFuture first;
    private final Future second;

    public LinkingListener(ListenableFuture first, Future second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        BaseFuture.propagateCancellation(first, second);
        BaseFuture.propagateCancellation((ListenableFuture) second, first);
    }
}
