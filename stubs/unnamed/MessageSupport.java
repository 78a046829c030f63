// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.util.List;

/** Appends to the list of a repeated field under another name; see eqw. */
public final class MessageSupport {
    private MessageSupport() {
    }

    public static void addAll(Iterable<?> values, List list) {
        eqw.j(values, list);
    }
}
