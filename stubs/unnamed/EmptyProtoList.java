// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Holds the empty repeated field list under another name. */
public final class EmptyProtoList {
    public static final eud INSTANCE = new eud(false);

    private EmptyProtoList() {
    }
}
