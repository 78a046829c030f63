/*
 * Carries an int mode and a float autoCloseTimerInSeconds as a message type with one shared
 * default instance, served to the message runtime through dynamicMethod.
 */
package unnamed;

public final class AudioConfig extends esp {
    public static final AudioConfig DEFAULT_INSTANCE = new AudioConfig();
    private static volatile MessageParser parser;
    public int mode;
    public float autoCloseTimerInSeconds;

    static {
        // Runs after DEFAULT_INSTANCE is set, because static initializers run in textual order, so
        // the registered instance is never null.
        GeneratedMessage.registerDefaultInstance(AudioConfig.class, DEFAULT_INSTANCE);
    }

    private AudioConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AudioConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Unsynchronized read of the volatile field; the lock is taken only while no
                // parser exists yet, and the inner recheck keeps it to one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AudioConfig.class) {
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
