// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.Queue;

/** A queue that hands every call to the queue it wraps. */
public final class QueueWrapper extends AbstractQueue {
    private final Queue delegate;

    public QueueWrapper(Queue delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean offer(Object element) {
        return delegate.offer(element);
    }

    @Override
    public Object poll() {
        return delegate.poll();
    }

    @Override
    public Object peek() {
        return delegate.peek();
    }
}
