// Stand-in for the bundled futures library.
package unnamed;

import java.util.concurrent.ScheduledFuture;

/** A scheduled future that is also listenable. */
public interface DelayedFuture extends ScheduledFuture, ListenableFuture {
}
