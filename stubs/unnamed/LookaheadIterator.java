// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Iterator;

/** An iterator that can look at its next element before taking it. */
public final class LookaheadIterator implements Iterator {
    public final Iterator source;
    public boolean hasPeeked;
    public Object peekedElement;

    public LookaheadIterator(Iterator source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || source.hasNext();
    }

    @Override
    public Object next() {
        if (!hasPeeked) {
            return source.next();
        }
        Object result = peekedElement;
        hasPeeked = false;
        peekedElement = null;
        return result;
    }
}
