package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set of extensions that every ClientConfig.LogConfig holds. */
final class ExtensionSet extends AbstractSet {
    static final ExtensionSet INSTANCE = new ExtensionSet();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
