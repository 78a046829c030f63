/*
 * Holds a single int count, with its presence in bitField0, as a message registered under
 * ReportResult.class with its shared default instance. dynamicMethod serves instances, builders
 * and a parser created once on first request.
 */
package unnamed;

public final class ReportResult extends esp {
    public static final ReportResult DEFAULT_INSTANCE = new ReportResult();
    private static volatile MessageParser parser;
    public int bitField0;
    public int count;

    static {
        GeneratedMessage.registerDefaultInstance(ReportResult.class, DEFAULT_INSTANCE);
    }

    private ReportResult() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Cases run on operation minus one, so operation 1 reaches case 0 and operation 7 fetches
        // the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                // Each call returns a fresh mutable message.
                return new ReportResult();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ReportResult.class) {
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
