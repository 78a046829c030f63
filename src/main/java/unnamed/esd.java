package unnamed;

/** The class of the extension registry; see ExtensionRegistry. */
public final class esd extends ParseRegistry {
    esd() {
    }

    public static esd emptyRegistry() {
        return a;
    }
}
