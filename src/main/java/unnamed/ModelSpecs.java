/*
 * Message type with a registered default instance; its dynamicMethod hands out info, new
 * instances, builders, the default instance and one parser, keyed by operation number.
 */
package unnamed;

public final class ModelSpecs extends esp {
    public static final ModelSpecs DEFAULT_INSTANCE = new ModelSpecs();
    public static final ModelSpecs DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int flags;
    public String folder = "";
    public String suffix = "";

    static {
        GeneratedMessage.registerDefaultInstance(ModelSpecs.class, DEFAULT_INSTANCE);
    }

    private ModelSpecs() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Subtracting one shifts operations 1 and 3 to 7 onto cases 0 and 2 to 6; any other
        // operation throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ModelSpecs();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // The second null check inside the lock stops two threads from each creating a
                    // parser.
                    synchronized (ModelSpecs.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
