package unnamed;

/**
 * Loads the native inference library behind the ulm wrappers. Its class initializer runs once,
 * the first time a wrapper reads INSTANCE, before that wrapper's first native call.
 */
public final class NativeLibraryLoader {
    public static final NativeLibraryLoader INSTANCE = new NativeLibraryLoader();

    static {
        System.loadLibrary("ulm");
    }

    private NativeLibraryLoader() {
    }
}
