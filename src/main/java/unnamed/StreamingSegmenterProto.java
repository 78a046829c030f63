/*
 * A message type with five int and boolean settings, built on the esp base. The shared default
 * instance is registered when the class loads, and dynamicMethod answers the base's numbered
 * requests with that instance, a new instance, a builder or a parser created once and then reused.
 */
package unnamed;

public final class StreamingSegmenterProto extends esp {
    public static final StreamingSegmenterProto DEFAULT_INSTANCE = new StreamingSegmenterProto();
    private static volatile MessageParser parser;
    public int mode;
    public int classifyEveryCount;
    public int firstClassifyTokenCount;
    public int windowTokenSize;
    public boolean safeStreaming;

    static {
        GeneratedMessage.registerDefaultInstance(StreamingSegmenterProto.class, DEFAULT_INSTANCE);
    }

    private StreamingSegmenterProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Dispatches on operation minus one, so operation 1 is case 0; operation 2 has no case
        // and, like any value past 7, reaches default, which throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new StreamingSegmenterProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (StreamingSegmenterProto.class) {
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
