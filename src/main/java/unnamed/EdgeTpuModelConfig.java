/*
 * Defines a message holding one value of any type next to an int configCase, driven by the shared
 * operation switch. Its default instance is registered when the class loads.
 */
package unnamed;

public final class EdgeTpuModelConfig extends esp {
    public static final EdgeTpuModelConfig DEFAULT_INSTANCE = new EdgeTpuModelConfig();
    private static volatile MessageParser parser;
    public int configCase;
    /**
     * Typed Object, so code here puts no limit on what can be stored; neither this field nor
     * configCase is set in this class.
     */
    public Object config;

    static {
        GeneratedMessage.registerDefaultInstance(EdgeTpuModelConfig.class, DEFAULT_INSTANCE);
    }

    private EdgeTpuModelConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                // Operation 4 always returns a new, empty instance, never a copy of the default.
                return new EdgeTpuModelConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EdgeTpuModelConfig.class) {
                        result = parser;
                        if (result == null) {
                            // The assignment happens inside the class lock, so only the first
                            // thread to get past the re-check builds the parser.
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
