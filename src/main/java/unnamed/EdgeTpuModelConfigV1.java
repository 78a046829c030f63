/*
 * Defines a message made of six repeated lists, served through dynamicMethod like the other
 * messages. Its default instance, message info and lazily built parser come from the same
 * operation codes, and instances are created only through that switch.
 */
package unnamed;

public final class EdgeTpuModelConfigV1 extends esp {
    public static final EdgeTpuModelConfigV1 DEFAULT_INSTANCE = new EdgeTpuModelConfigV1();
    private static volatile MessageParser parser;
    /**
     * All six lists start as the one shared ProtoList.EMPTY object, so a new instance and
     * DEFAULT_INSTANCE hold the same list references until a field is replaced.
     */
    public ProtoList firstEntries = ProtoList.EMPTY;
    public ProtoList secondEntries = ProtoList.EMPTY;
    public ProtoList thirdEntries = ProtoList.EMPTY;
    public ProtoList fourthEntries = ProtoList.EMPTY;
    public ProtoList fifthEntries = ProtoList.EMPTY;
    public ProtoList sixthEntries = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(EdgeTpuModelConfigV1.class, DEFAULT_INSTANCE);
    }

    private EdgeTpuModelConfigV1() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // There are six entries here, one per list field, and they are passed into the
                // message info below.
                Object[] objects = {
                        "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EdgeTpuModelConfigV1();
            case 4:
                // Unlike EngineConfig, this type hands out the plain DynamicMessageBuilder.
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EdgeTpuModelConfigV1.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Throwing null yields a NullPointerException for unknown codes, including 2.
                throw null;
        }
    }
}
