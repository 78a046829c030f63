// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor service whose tasks are listenable futures; {@link Dispatcher} is the full one. */
public interface dyt extends ExecutorHandle, ScheduledExecutorService {
}
