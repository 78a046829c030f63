/*
 * A message type with three string fields and a presence int, following the same dynamicMethod
 * dispatch as the other message types here. Each string starts as "", so a fresh instance holds no
 * null strings.
 */
package unnamed;

public final class ModelPath extends esp {
    public static final ModelPath DEFAULT_INSTANCE = new ModelPath();
    private static volatile MessageParser parser;
    public int presence;
    public String path = "";
    public String text = "";
    public String mapKey = "";

    static {
        // Runs once during class initialisation, so the default instance is registered before any
        // dynamicMethod call can return it.
        GeneratedMessage.registerDefaultInstance(ModelPath.class, DEFAULT_INSTANCE);
    }

    private ModelPath() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ModelPath();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local, and locks only while no parser
                // exists yet.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ModelPath.class) {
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
