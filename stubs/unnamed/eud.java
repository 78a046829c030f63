// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** The class of every repeated field list; see ProtoList. */
public final class eud extends SharedRegistry {
    public static final eud a = new eud(false);

    eud(boolean modifiable) {
        this(modifiable, 10);
    }

    eud(boolean modifiable, int capacity) {
        super(modifiable, capacity);
    }
}
