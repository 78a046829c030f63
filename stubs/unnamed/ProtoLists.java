// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Holds the empty repeated field list under another name. */
public final class ProtoLists {
    public static final eud EMPTY = new eud(false);

    private ProtoLists() {
    }
}
