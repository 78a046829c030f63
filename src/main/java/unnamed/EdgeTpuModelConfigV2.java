/*
 * Defines a message with a single repeated list, answering the shared set of dynamicMethod
 * operation codes. Callers get its registered default instance and a parser that is made once.
 */
package unnamed;

public final class EdgeTpuModelConfigV2 extends esp {
    public static final EdgeTpuModelConfigV2 DEFAULT_INSTANCE = new EdgeTpuModelConfigV2();
    private static volatile MessageParser parser;
    /**
     * This starts as the shared ProtoList.EMPTY object, not as a new list per instance.
     */
    public ProtoList entries = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(EdgeTpuModelConfigV2.class, DEFAULT_INSTANCE);
    }

    private EdgeTpuModelConfigV2() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A one-entry array, matching the single list field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new EdgeTpuModelConfigV2();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A double-checked lazy init, so most calls cost one volatile read and no lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EdgeTpuModelConfigV2.class) {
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
