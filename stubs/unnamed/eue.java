// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the message info; see RawMessageInfo. */
public final class eue extends RawMessageInfo {
    public eue(ProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
