package unnamed;

/** Makes sure the native inference library is loaded before the first native call. */
public final class EdgeTpuFactoryInit {
    public static final EdgeTpuFactoryInit INSTANCE = new EdgeTpuFactoryInit();

    static {
        NativeLibraryLoader loader = NativeLibraryLoader.INSTANCE;
    }

    private EdgeTpuFactoryInit() {
    }
}
