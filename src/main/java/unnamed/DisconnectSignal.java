package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Fires once, when the connection it belongs to ends; work attached to it fails then. */
public final class DisconnectSignal {
    private final CompletionLatch disconnected = new CompletionLatch();

    final void fire() {
        disconnected.set(null);
    }

    /**
     * The outcome of task, unless the connection ends first. A failure, the task's own or the
     * disconnection, goes through onFailure, which gives the exception the result fails with.
     */
    public final ListenableFuture attach(ListenableFuture task, Transform onFailure) {
        CompletionLatch result = new CompletionLatch();
        task.addListener(() -> {
            try {
                result.set(task.get());
            } catch (ExecutionException e) {
                result.fail((Throwable) onFailure.apply(e.getCause()));
            } catch (CancellationException | InterruptedException e) {
                result.cancel(false);
            }
        }, DirectExecutor.INSTANCE);
        disconnected.addListener(() -> {
            if (result.fail((Throwable) onFailure.apply(
                    new ServiceException(2, 0, "AiCore service disconnected.", null)))) {
                task.cancel(true);
            }
        }, DirectExecutor.INSTANCE);
        return result;
    }
}
