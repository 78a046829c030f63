// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the extension registry; see ExtensionRegistry. */
public abstract class ProtoExtensionRegistry extends ExtensionRegistry {
    public static esd empty() {
        return a;
    }
}
