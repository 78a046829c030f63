package unnamed;

/** Makes sure the native inference library is loaded before the first native call. */
public final class ModelDefaults {
    public static final ModelDefaults INSTANCE = new ModelDefaults();

    static {
        NativeLibraryLoader loader = NativeLibraryLoader.INSTANCE;
    }

    private ModelDefaults() {
    }
}
