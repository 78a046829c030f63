/*
 * A message holding one path string, which is never null on a fresh instance.
 */
package unnamed;

public final class FileSpec extends esp {
    public static final FileSpec DEFAULT_INSTANCE = new FileSpec();
    private static volatile MessageParser parser;
    public String path = "";

    static {
        GeneratedMessage.registerDefaultInstance(FileSpec.class, DEFAULT_INSTANCE);
    }

    private FileSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 1 returns the byte 1, and operation 4 returns a new instance whose path is
        // still at its initial value.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FileSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field makes a parser set by one thread visible to others that take
                // the unlocked path.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileSpec.class) {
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
