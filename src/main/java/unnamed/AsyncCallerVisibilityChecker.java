/*
 * Finds a caller's visibility by starting an asynchronous request through CallerVisibilityCallable
 * and blocking the calling thread on a private RunLoop until the request is done. The RunLoop is
 * the executor for the request's callback and is also handed to the listener added to the future,
 * so callback work queued during the wait runs on this thread inside loop(). Any interruption,
 * failure or cancellation is logged and leaves the result as UNKNOWN; the latency is logged on
 * both paths.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public class AsyncCallerVisibilityChecker implements CallerVisibilityChecker {
    private static final LogTag LOGGER = LogTag.forName("blx");

    @Override
    public final CallerVisibility getCallerVisibility(int i) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        CallerVisibility callerVisibility = CallerVisibility.UNKNOWN;
        RunLoop runLoop = new RunLoop();
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            FutureResult future = LogHelper.toFuture(new CallerVisibilityCallable(i, runLoop));
            future.addListener(new IndexedRunnable(runLoop, 20), InlineExecutor.INSTANCE);
            // loop() returns only after the RunLoop's quit flag is set and its queue is empty, and
            // reading the future depends on that.
            runLoop.loop();
            callerVisibility = (CallerVisibility) MddUtil.getDoneUnchecked(future);
        } catch (InterruptedException | ExecutionException | CancellationException e) {
            // The result stays at its UNKNOWN initial value, so a failed check never reports
            // FOREGROUND or NOT_FOREGROUND.
            LogHelper.logAtWithCause(LOGGER.atError(), "Failed checking if caller is in background", (char) 244, e);
        }
        // Measured after the try block, so failed checks are timed too; dividing by 1E06 turns
        // nanoseconds into milliseconds.
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        ((FeatureLog) ((FeatureLog) LOGGER.atDebug()).withSite(243)).logLatency((elapsedRealtimeNanos1 - elapsedRealtimeNanos) / 1E06, callerVisibility);
        return callerVisibility;
    }
}
