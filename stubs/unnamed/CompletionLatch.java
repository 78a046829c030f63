// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.ExecutionException;

/** A future completed from outside: by set with a value or by fail with a throwable. */
public class CompletionLatch extends FutureWrapper {
    public CompletionLatch() {
    }

    public boolean fail(Throwable throwable) {
        return setException(throwable);
    }

    /** Waits until the latch is set or failed. */
    public Object waitForCompletion() throws InterruptedException, ExecutionException {
        return get();
    }
}
