/*
 * A message type logging a task's constraints: a period in seconds, a network and a charging
 * state, and three booleans named for charging, device idle and battery-not-low. Like the other
 * message types it registers its default instance on class load and answers the esp base's
 * numbered requests through dynamicMethod.
 */
package unnamed;

public final class TaskConstraintsLog extends esp {
    public static final TaskConstraintsLog DEFAULT_INSTANCE = new TaskConstraintsLog();
    private static volatile MessageParser parser;
    public long periodSeconds;
    public int networkState;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public int chargingState;

    static {
        GeneratedMessage.registerDefaultInstance(TaskConstraintsLog.class, DEFAULT_INSTANCE);
    }

    private TaskConstraintsLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Case 0 answers with the byte 1 without reading arg; case 3 gives a fresh empty message,
        // case 5 the shared default, and operation 2 falls to default.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TaskConstraintsLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TaskConstraintsLog.class) {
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
