// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.Callable;

/** Another name of {@link SubmittedTask}, for a Callable run later by its holder. */
public final class FutureRunnable extends SubmittedTask {
    public FutureRunnable(Callable callable) {
        super(callable);
    }
}
