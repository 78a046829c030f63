/*
 * Declares a message type with public fields named status, byteCount, durationMs and attemptCount.
 * Its dynamicMethod serves operation numbers the same way as the other messages.
 */
package unnamed;

public final class DownloadResultLog extends esp {
    public static final DownloadResultLog DEFAULT_INSTANCE = new DownloadResultLog();
    private static volatile MessageParser parser;
    public int status;
    public long byteCount;
    public long durationMs;
    public int attemptCount;

    static {
        GeneratedMessage.registerDefaultInstance(DownloadResultLog.class, DEFAULT_INSTANCE);
    }

    private DownloadResultLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                // Operation 4 builds a fresh instance with all four fields at zero.
                return new DownloadResultLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once and reused by every caller; the class lock is taken
                // only while it is still null.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DownloadResultLog.class) {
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
