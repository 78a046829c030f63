// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the repeated field list; see ProtoList. */
public abstract class EmptyLists extends ProtoDefaults {
    public static final eud EMPTY_LIST = new eud(false);
    public static final eud empty = EMPTY_LIST;
    public static final eud EMPTY = EMPTY_LIST;

    EmptyLists(boolean modifiable, int capacity) {
        super(modifiable, capacity);
    }
}
