/*
 * A message of a kind and three integer values plus a bit field, with a shared default instance
 * registered at class load and generic operations dispatched through dynamicMethod.
 */
package unnamed;

public final class LevelSettings extends esp {
    public static final LevelSettings DEFAULT_INSTANCE = new LevelSettings();
    private static volatile MessageParser parser;
    public int bitField;
    public int kind;
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    static {
        GeneratedMessage.registerDefaultInstance(LevelSettings.class, DEFAULT_INSTANCE);
    }

    private LevelSettings() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations are shifted down by one: operation 3 gives the message info, operation 4 a
        // new empty message, operation 5 a builder, operation 6 the default instance and operation
        // 7 the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info's object array has one entry per field of this class, five in all.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new LevelSettings();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy creation under double-checked locking: the volatile field makes a published
                // parser visible without the lock, and the recheck after locking keeps a single
                // instance.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (LevelSettings.class) {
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

    // A generated builder helper whose body is not in the first commit.
    public static void normalize(LevelSettings settings) {
    }
}
