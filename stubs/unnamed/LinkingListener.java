// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Future;

/**
 * Listens on both futures of {@link MddUtil#linkFutures}: cancelling the first cancels the second.
 * The second may be cancelled on its own (a blocked safety check cancels the pending task) while the
 * first fails with its own error.
 */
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
    }
}
