package unnamed;

import java.util.function.Supplier;

/**
 * Where ChainedFunction kind 1 enqueues the work of a client role under the role's name. The first
 * commit builds no kind 1 and holds no implementation.
 */
public interface TaskEnqueuer {
    Object enqueue(String name, EnqueueCallback callback, Settings settings, Supplier work);
}
