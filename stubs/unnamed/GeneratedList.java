// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the repeated field list; see ProtoList. */
public abstract class GeneratedList extends ProtoList {
    GeneratedList(boolean modifiable, int capacity) {
        super(modifiable, capacity);
    }
}
