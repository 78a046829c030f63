/*
 * A message type with request kind numbers, a default kind and a list of allowed kinds. One shared
 * default instance is registered when the class initializes, and dynamicMethod answers each
 * numbered operation with a flag byte, the message info, a new instance, a builder, that default,
 * or a parser made on first use.
 */
package unnamed;

public final class ExecutionMode2 extends esp {
    public static final ExecutionMode2 DEFAULT_INSTANCE = new ExecutionMode2();
    private static volatile MessageParser parser;
    /** Reads a stored request kind number; an unknown number reads as unspecified. */
    public static final java.util.function.Function ALLOWED_KINDS_CONVERTER = number -> {
        // Only Integer inputs work here; any other type fails the cast with a ClassCastException.
        RequestKind kind = RequestKind.forNumber((Integer) number);
        return kind == null ? RequestKind.REQUEST_KIND_UNSPECIFIED : kind;
    };
    public int requestKindNumber;
    public int requestKindValue;
    public int defaultKind;
    public ProtoList allowedKinds = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ExecutionMode2.class, DEFAULT_INSTANCE);
    }

    private ExecutionMode2() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ExecutionMode2();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once, then checked again
                // under the class lock, so two racing threads build only one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExecutionMode2.class) {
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
