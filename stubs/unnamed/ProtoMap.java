// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the map field map; see ProtoReference. */
public abstract class ProtoMap extends ProtoReference {
    ProtoMap(boolean mutable) {
        super(mutable);
    }
}
