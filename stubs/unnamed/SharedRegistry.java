// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the repeated field list; see ProtoList. */
public abstract class SharedRegistry extends EmptyLists {
    public static final eud instance = new eud(false);

    SharedRegistry(boolean modifiable, int capacity) {
        super(modifiable, capacity);
    }
}
