// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the extension registry; see ExtensionRegistry. */
public abstract class ParseRegistry extends ProtoExtensionRegistry {
    public static final esd EMPTY = new esd();
}
