// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the repeated field list; see ProtoList. */
public abstract class ProtoDefaults extends EnumList {
    public static final eud INSTANCE = new eud(false);
    public static final eud DEFAULT_ENUM_LIST = INSTANCE;

    ProtoDefaults(boolean modifiable, int capacity) {
        super(modifiable, capacity);
    }
}
