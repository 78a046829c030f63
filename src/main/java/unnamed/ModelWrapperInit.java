package unnamed;

/** Makes sure the native inference library is loaded before the first native call. */
public final class ModelWrapperInit {
    public static final ModelWrapperInit INSTANCE = new ModelWrapperInit();

    static {
        NativeLibraryLoader loader = NativeLibraryLoader.INSTANCE;
    }

    private ModelWrapperInit() {
    }
}
