// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Appends to the list of a repeated field. */
public final class eqw {
    private eqw() {
    }

    /** Adds every value to list; a null value fails before any is added. */
    public static void j(Iterable<?> values, List list) {
        List<Object> checked = new ArrayList<>();
        for (Object value : values) {
            value.getClass();
            checked.add(value);
        }
        list.addAll(checked);
    }
}
