/*
 * A message with a file group's name, build id, file count, account flag and owning package.
 * Unlike FileInfoAtom it has no bit field and no sampling interval, and its metadata array has
 * five entries.
 */
package unnamed;

public final class FileMessage extends esp {
    public static final FileMessage DEFAULT_INSTANCE = new FileMessage();
    private static volatile MessageParser parser;
    public String groupName = "";
    public long buildId;
    public int fileCount;
    public boolean hasAccount;
    public String ownerPackage = "";

    static {
        GeneratedMessage.registerDefaultInstance(FileMessage.class, DEFAULT_INSTANCE);
    }

    private FileMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations 5, 6 and 7 (cases 4, 5 and 6) give a new builder, the default instance and
        // the shared parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new FileMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileMessage.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Unlisted operations, operation 2 among them, throw NullPointerException through
                // throw null.
                throw null;
        }
    }
}
