/*
 * A message type that records storage use: four repeated lists (groups, total bytes, downloaded
 * bytes and inline bytes) and two long totals. The lists start as ProtoList.EMPTY rather than
 * null, so an unset list reads as empty. The message runtime reaches the class through
 * dynamicMethod, after the static block has registered the default instance.
 */
package unnamed;

public final class StorageStatsLog extends esp {
    public static final StorageStatsLog DEFAULT_INSTANCE = new StorageStatsLog();
    private static volatile MessageParser parser;
    /**
     * Every instance, the default one included, starts from the same shared EMPTY list.
     */
    public ProtoList groups = ProtoList.EMPTY;
    public ProtoList totalBytes = ProtoList.EMPTY;
    public ProtoList downloadedBytes = ProtoList.EMPTY;
    public ProtoList inlineBytes = ProtoList.EMPTY;
    public long totalMddBytes;
    public long totalDataBytes;

    static {
        GeneratedMessage.registerDefaultInstance(StorageStatsLog.class, DEFAULT_INSTANCE);
    }

    private StorageStatsLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The layout table has six entries, the same count as the six declared fields.
                Object[] objects = {
                        "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StorageStatsLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily: a race is settled by the second read under the
                // class lock, and the volatile field makes the stored parser visible to other
                // threads.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (StorageStatsLog.class) {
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
