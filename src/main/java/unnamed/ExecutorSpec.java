/*
 * A message type holding one file name, with a shared default instance registered when the class
 * initializes. dynamicMethod maps operation numbers to the flag byte, message info, new instances,
 * a builder, the default and a parser.
 */
package unnamed;

public final class ExecutorSpec extends esp {
    public static final ExecutorSpec DEFAULT_INSTANCE = new ExecutorSpec();
    private static volatile MessageParser parser;
    public String fileName = "";

    static {
        GeneratedMessage.registerDefaultInstance(ExecutorSpec.class, DEFAULT_INSTANCE);
    }

    private ExecutorSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ExecutorSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made once: the volatile field is checked outside and again inside
                // the class lock, so racing threads share one DefaultInstanceParser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExecutorSpec.class) {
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
