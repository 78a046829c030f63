/*
 * A message type with no fields, so its message info gets an empty array. Its shared instance is
 * named INSTANCE; the static block registers it and dynamicMethod returns it for operation 6.
 */
package unnamed;

/** The message kept in the periodic task schedule file; nothing in the program reads its fields. */
public final class TaskConstraints extends esp {
    public static final TaskConstraints INSTANCE = new TaskConstraints();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(TaskConstraints.class, INSTANCE);
    }

    private TaskConstraints() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(INSTANCE, "", new Object[]{});
            case 3:
                return new TaskConstraints();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return INSTANCE;
            case 6:
                // The parser is built from INSTANCE once, under the class lock, and cached in the
                // volatile field for every later call.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TaskConstraints.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(INSTANCE);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
