// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * What a message class tells about itself (operation 3): its default instance, a description and an
 * object array. The description and the names in the array are blank; the runtime reads only the
 * message classes the array names (also named eue).
 */
public class RawMessageInfo {
    final ProtoMessage defaultInstance;
    final String info;
    final Object[] objects;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
