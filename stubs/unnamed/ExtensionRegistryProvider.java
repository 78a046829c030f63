// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Hands out the shared extension registry. */
public final class ExtensionRegistryProvider {
    private ExtensionRegistryProvider() {
    }

    public static esd getGlobalInstance() {
        return ExtensionRegistry.a;
    }
}
