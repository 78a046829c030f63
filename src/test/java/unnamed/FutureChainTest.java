/*
 * Checks three properties of the future utilities that the jobs chain together. A failing
 * transform step fails its output, cancelling the input cancels the output, and a combined future
 * completes only after every input. pending() returns an unfinished future and leaves its
 * completer in a field. Each test copies that field right away, because the next pending() call
 * overwrites it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

/** The rules the jobs' future chains rest on. */
public class FutureChainTest {
    /**
     * Overwritten by every pending() call.
     */
    private od completer;

    /** A pending future completed through its completer, as the callback-style callers do. */
    private FutureWrapper pending() {
        return CallbackFutures.getFuture(c -> {
            completer = c;
            return "pending";
        });
    }

    @Test
    public void failingStepSurfacesItsFailure() {
        FutureWrapper input = pending();
        od inputCompleter = completer;
        // The step runs on DirectExecutor, and the test reads the output right after set with no
        // waiting.
        FutureWrapper output = FutureChain.transform(input, value -> {
            throw new IllegalStateException("step failed");
        }, DirectExecutor.INSTANCE);
        inputCompleter.set("value");
        // get wraps the step's exception, so the IllegalStateException arrives as the cause.
        ExecutionException e = assertThrows(ExecutionException.class, output::get);
        assertTrue(e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void cancelledInputCancelsTheOutput() {
        FutureWrapper input = pending();
        FutureWrapper output = FutureChain.transform(input, value -> value, DirectExecutor.INSTANCE);
        input.cancel(false);
        assertTrue(output.isCancelled());
    }

    @Test
    public void combinedFutureWaitsForAll() throws Exception {
        FutureWrapper first = pending();
        od firstCompleter = completer;
        FutureWrapper second = pending();
        od secondCompleter = completer;
        // The result keeps input order, a then b, whichever input completes last.
        ListCombiningFuture combined = new ListCombiningFuture(Arrays.asList(first, second), true, null);
        firstCompleter.set("a");
        // With one of two inputs set, the combined future is still not done.
        assertFalse(combined.isDone());
        secondCompleter.set("b");
        assertEquals(Arrays.asList("a", "b"), combined.get());
    }
}
