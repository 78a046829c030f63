package unnamed;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a step again while it fails with an error the predicate accepts and the policy allows another
 * attempt, pausing for the policy's delay (with jitter) in between. The attempts run on c's
 * executor, or on the thread that finishes the previous one when c is absent.
 */
public final class AsyncRetrier {
    // Only waits out the pauses; the attempts themselves run on c.
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(
            NamedThreadFactoryBuilder.build(new NamedThreadFactoryBuilder(null, null).setNameFormat("Retrier-%d").setDaemon()));
    public djd c = diq.a;

    public AsyncRetrier(byte[] unused, char[] unused2, byte[] unused3) {
    }

    /** The result of the first attempt that succeeds, or the failure of the last one. */
    public final ListenableFuture z(djt step, RetryPolicy policy, ErrorPredicate retryable) {
        FutureWrapper result = new FutureWrapper();
        attempt(step, policy, retryable, 0, result);
        return result;
    }

    private void attempt(djt step, RetryPolicy policy, ErrorPredicate retryable, int attempt, FutureWrapper result) {
        Executor executor = c.f() ? (Executor) c.c() : dxi.INSTANCE;
        drr.L(drr.I(() -> (ListenableFuture) step.a(), executor), new FutureCallback() {
            @Override
            public void onSuccess(Object value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                int next = attempt + 1;
                if (result.isDone() || !policy.shouldRetry(next) || !retryable.test(t)) {
                    result.setException(t);
                    return;
                }
                Duration delay = RetryPolicy.addJitter(policy.delayFor(next));
                timer.schedule(() -> attempt(step, policy, retryable, next, result), delay.toNanos(), TimeUnit.NANOSECONDS);
            }
        }, dxi.INSTANCE);
    }
}
