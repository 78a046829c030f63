/*
 * A message with one map of stored groups, which starts as EmptyByteString.EMPTY rather than null;
 * it is served through an operation-number dispatch.
 */
package unnamed;

/** The stored groups, by serialized GroupKey. */
public final class FileGroupsMetadata extends esp {
    public static final FileGroupsMetadata DEFAULT_INSTANCE = new FileGroupsMetadata();
    private static volatile MessageParser parser;
    public ProtoMap groups = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FileGroupsMetadata.class, DEFAULT_INSTANCE);
    }

    private FileGroupsMetadata() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 1 (case 0) returns the byte 1; operation 3 (case 2) returns the metadata built
        // from a one-entry array.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FileGroupsMetadata();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built at most once, under the class lock, and every later call
                // returns that same object.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileGroupsMetadata.class) {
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
