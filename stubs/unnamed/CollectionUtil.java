// Stand-in for the bundled base utilities.
package unnamed;

import java.util.Iterator;

/** Static collection helpers. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The single element; none or more than one is an error. */
    public static Object getOnlyElement(Iterable items) {
        Iterator iterator = items.iterator();
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        throw new IllegalArgumentException("expected one element but was: <" + first + ", " + iterator.next() + ", ...>");
    }
}
