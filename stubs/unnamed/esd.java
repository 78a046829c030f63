// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** The class of the extension registry; see ExtensionRegistry. */
public final class esd extends ExtensionRegistryLite {
    esd() {
    }

    public static esd emptyRegistry() {
        return a;
    }
}
