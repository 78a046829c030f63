// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the repeated field list; see ProtoList. */
public abstract class EnumList extends esx {
    EnumList(boolean modifiable, int capacity) {
        super(modifiable, capacity);
    }
}
