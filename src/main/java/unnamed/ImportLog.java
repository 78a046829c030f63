/*
 * Records a ProtoList of groups with an int status, an int reason and a long durationMs in an esp
 * message. dynamicMethod maps operation numbers to the byte 1, a RawMessageInfo, a new instance, a
 * builder, DEFAULT_INSTANCE and a parser made on first use, throwing for any other number.
 */
package unnamed;

public final class ImportLog extends esp {
    public static final ImportLog DEFAULT_INSTANCE = new ImportLog();
    private static volatile MessageParser parser;
    /**
     * Starts as the shared ProtoList.EMPTY rather than null.
     */
    public ProtoList groups = ProtoList.EMPTY;
    public int status;
    public int reason;
    public long durationMs;

    static {
        GeneratedMessage.registerDefaultInstance(ImportLog.class, DEFAULT_INSTANCE);
    }

    private ImportLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four entries, as many as the four instance fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ImportLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ImportLog.class) {
                        result = parser;
                        if (result == null) {
                            // Double-checked creation: a second caller that waited on the lock
                            // rereads parser and returns the one already stored.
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
