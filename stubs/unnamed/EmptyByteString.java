// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** The class of every map field map; see ProtoReference. */
public final class EmptyByteString extends eto {
    public static final EmptyByteString EMPTY = new EmptyByteString(false);
    public static final EmptyByteString empty = EMPTY;

    EmptyByteString(boolean mutable) {
        super(mutable);
    }
}
