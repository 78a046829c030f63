/*
 * Holds one log record of a scheduled task run (tag, elapsed milliseconds, scheduler and worker
 * names, a result code and nested constraints) as a generated message whose one default instance
 * is registered when the class loads. dynamicMethod maps an operation number, less one, to what
 * the message runtime asks for: a marker, schema info, a fresh instance, a builder, the default
 * instance or the shared parser.
 */
package unnamed;

public final class TaskLog extends esp {
    public static final TaskLog DEFAULT_INSTANCE = new TaskLog();
    private static volatile MessageParser parser;
    public String tag = "";
    public long elapsedMillis;
    public String schedulerName = "";
    public String workerName = "";
    public int result;
    public TaskConstraintsLog constraints;

    static {
        GeneratedMessage.registerDefaultInstance(TaskLog.class, DEFAULT_INSTANCE);
    }

    private TaskLog() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TaskLog();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means concurrent first calls still
                // build only one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TaskLog.class) {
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
