/*
 * A message with a file's uncompressed and compressed sizes. It is attached to DataFile as a
 * singular message extension numbered 1003, so a DataFile can carry them.
 */
package unnamed;

public final class FileSizeInfo extends esp {
    public static final FileSizeInfo DEFAULT_INSTANCE = new FileSizeInfo();
    private static volatile MessageParser parser;
    /**
     * This field must stay below DEFAULT_INSTANCE: static fields initialize in textual order, and
     * if it were declared above, the extension would receive null for the default it is given
     * twice.
     */
    public static final ExtensionField EXTENSION = GeneratedMessage.newSingularExtension(
            DataFile.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE,
            1003, MessageType.MESSAGE, FileSizeInfo.class);
    public long uncompressedSize;
    public long compressedSize;

    static {
        GeneratedMessage.registerDefaultInstance(FileSizeInfo.class, DEFAULT_INSTANCE);
    }

    private FileSizeInfo() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 3 (case 2) returns metadata with two entries, as many as the size fields.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new FileSizeInfo();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileSizeInfo.class) {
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
