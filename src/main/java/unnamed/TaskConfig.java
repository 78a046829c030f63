/*
 * A message type with a period, a flex window and a network requirement value; the registered
 * default instance has all three at zero, and dynamicMethod serves instances, builders and one
 * lazily created parser.
 */
package unnamed;

public final class TaskConfig extends esp {
    public static final TaskConfig DEFAULT_INSTANCE = new TaskConfig();
    private static volatile MessageParser parser;
    public long period;
    public long flexWindow;
    public int requireNetwork;

    static {
        GeneratedMessage.registerDefaultInstance(TaskConfig.class, DEFAULT_INSTANCE);
    }

    private TaskConfig() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation values are shifted down by one before the switch; 2 has no case and, like
        // values past 7, ends in default's NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TaskConfig();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TaskConfig.class) {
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
