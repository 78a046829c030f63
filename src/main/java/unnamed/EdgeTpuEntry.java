/*
 * Defines the entry message, with a private bit field and public version and value fields. Its
 * dynamicMethod supplies defaults, new instances, builders and a parser that is created once and
 * then shared by all callers.
 */
package unnamed;

/** One entry of an EdgeTPU model config: a version and the value that holds from it on. */
public final class EdgeTpuEntry extends esp {
    public static final EdgeTpuEntry DEFAULT_INSTANCE = new EdgeTpuEntry();
    private static volatile MessageParser parser;
    /**
     * Unlike the bit fields of the neighbouring messages, this one is private, so only code inside
     * EdgeTpuEntry can read it.
     */
    private int bitField0;
    public int version;
    public long value;

    static {
        GeneratedMessage.registerDefaultInstance(EdgeTpuEntry.class, DEFAULT_INSTANCE);
    }

    private EdgeTpuEntry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info is built from DEFAULT_INSTANCE with a three-entry array,
                // matching the three declared instance fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EdgeTpuEntry();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (EdgeTpuEntry.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                // Later calls skip the lock entirely once the parser is set, because the first
                // null check then fails.
                return result;
            default:
                throw null;
        }
    }
}
