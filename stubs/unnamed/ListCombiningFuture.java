// Stand-in for the bundled futures library.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The future of the list of its inputs' values, in input order, once all are done. When all
 * must succeed, the first failure or cancellation of an input ends it at once; otherwise a
 * failed input gives null. Cancelling it cancels the inputs.
 */
public final class ListCombiningFuture extends FutureWrapper {
    private volatile List futures;
    private final boolean allMustSucceed;
    private final Object[] values;
    private int remaining;

    public ListCombiningFuture(List futures, boolean allMustSucceed, Object unused) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.values = new Object[futures.size()];
        this.remaining = values.length;
        if (values.length == 0) {
            set(Collections.emptyList());
            return;
        }
        for (int i = 0; i < values.length; i++) {
            ListenableFuture input = (ListenableFuture) futures.get(i);
            int index = i;
            input.addListener(() -> collect(index, input), DirectExecutor.INSTANCE);
        }
    }

    private void collect(int index, ListenableFuture input) {
        try {
            values[index] = BaseFuture.getDone(input);
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                setException(e.getCause());
            }
        } catch (java.util.concurrent.CancellationException e) {
            if (allMustSucceed) {
                cancel(false);
            }
        } catch (Throwable t) {
            if (allMustSucceed) {
                setException(t);
            }
        }
        boolean last;
        synchronized (values) {
            last = --remaining == 0;
        }
        if (last) {
            set(Collections.unmodifiableList(Arrays.asList(values)));
        }
    }

    @Override
    protected void afterDone() {
        List inputs = futures;
        futures = null;
        if (inputs != null && isCancelled()) {
            boolean interrupt = wasInterrupted();
            for (Object input : inputs) {
                ((ListenableFuture) input).cancel(interrupt);
            }
        }
    }
}
