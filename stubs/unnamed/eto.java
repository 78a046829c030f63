// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the map field map; see ProtoReference. */
public abstract class eto extends ProtoMap {
    public static final EmptyByteString a = new EmptyByteString(false);

    eto(boolean mutable) {
        super(mutable);
    }
}
