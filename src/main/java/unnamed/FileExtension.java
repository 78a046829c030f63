/*
 * A message carrying a byte size and a downloaded byte size, attached to DataFile messages as a
 * singular extension at field number 1001 through EXTENSION.
 */
package unnamed;

public final class FileExtension extends esp {
    public static final FileExtension DEFAULT_INSTANCE = new FileExtension();
    private static volatile MessageParser parser;
    /**
     * Declared after DEFAULT_INSTANCE because static fields initialise in textual order; placed
     * first, it would be passed null for both default arguments.
     */
    public static final ExtensionField EXTENSION = GeneratedMessage.newSingularExtension(
            DataFile.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE,
            1001, MessageType.MESSAGE, FileExtension.class);
    public long byteSize;
    public long downloadedByteSize;

    static {
        // Registration follows EXTENSION's creation, so the extension exists before the default
        // instance is registered.
        GeneratedMessage.registerDefaultInstance(FileExtension.class, DEFAULT_INSTANCE);
    }

    private FileExtension() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two table entries; with the default instance they build the message info for
                // operation 3.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new FileExtension();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileExtension.class) {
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
