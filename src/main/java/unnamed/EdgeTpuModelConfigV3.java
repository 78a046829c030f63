/*
 * Defines a message that holds one repeated list and is handled entirely by dynamicMethod. This
 * covers its marker, message info, instances, builders, default and a once-made parser.
 */
package unnamed;

public final class EdgeTpuModelConfigV3 extends esp {
    public static final EdgeTpuModelConfigV3 DEFAULT_INSTANCE = new EdgeTpuModelConfigV3();
    private static volatile MessageParser parser;
    /**
     * Every instance starts with the same ProtoList.EMPTY reference until the field is reassigned.
     */
    public ProtoList entries = ProtoList.EMPTY;

    static {
        // This runs once, at class load, after DEFAULT_INSTANCE exists, because static
        // initializers run in order.
        GeneratedMessage.registerDefaultInstance(EdgeTpuModelConfigV3.class, DEFAULT_INSTANCE);
    }

    private EdgeTpuModelConfigV3() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The single-entry array pairs with the one declared field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new EdgeTpuModelConfigV3();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EdgeTpuModelConfigV3.class) {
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
