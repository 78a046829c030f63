// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * The extension registry parse calls take (also ProtoExtensionRegistry, ParseRegistry,
 * ExtensionTable, ExtensionRegistryLite, esd). The wire form names extensions by number and value
 * kind, so parsing needs nothing from it; all uses share one empty registry.
 */
public abstract class ExtensionRegistry {
    public static final esd a = new esd();

    public static esd a() {
        return a;
    }

    public static esd getEmptyRegistry() {
        return a;
    }
}
