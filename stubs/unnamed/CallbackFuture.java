// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Callable;

/** A task whose run() computes the future's value; {@link SubmittedTask} under this name. */
public final class CallbackFuture extends SubmittedTask {
    public CallbackFuture(Callable callable) {
        super(callable);
    }
}
