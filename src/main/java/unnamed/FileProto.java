/*
 * A message with no fields of its own: its metadata array is empty, and besides its default and
 * parser it adds only the operation dispatch below.
 */
package unnamed;

public final class FileProto extends esp {
    public static final FileProto DEFAULT_INSTANCE = new FileProto();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(FileProto.class, DEFAULT_INSTANCE);
    }

    private FileProto() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array is empty because this message declares no instance fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new FileProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Every thread that sees null reaches the lock, but only the first to enter it
                // creates the parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileProto.class) {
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
