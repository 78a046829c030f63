// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Walks a tree depth first, each node before its children; childrenOf gives a node's children or null. */
final class FlatIterator implements Iterator {
    private final Function1 childrenOf;
    private final ArrayList<Iterator> parents = new ArrayList<>();
    private Iterator iterator;

    FlatIterator(Iterator root, Function1 childrenOf) {
        this.iterator = root;
        this.childrenOf = childrenOf;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        Object item = iterator.next();
        Iterator children = (Iterator) childrenOf.invoke(item);
        if (children != null && children.hasNext()) {
            parents.add(iterator);
            iterator = children;
        } else {
            // Back up to the nearest level that still has nodes left.
            while (!iterator.hasNext() && !parents.isEmpty()) {
                iterator = parents.remove(parents.size() - 1);
            }
        }
        return item;
    }
}
