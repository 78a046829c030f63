package unnamed;

/** Makes sure the native inference library is loaded before the first native call. */
public final class SessionManagerInit {
    public static final SessionManagerInit INSTANCE = new SessionManagerInit();

    static {
        NativeLibraryLoader loader = NativeLibraryLoader.INSTANCE;
    }

    private SessionManagerInit() {
    }
}
