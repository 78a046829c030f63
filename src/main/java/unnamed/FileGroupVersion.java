/*
 * A message describing one shared file: url, byte size, checksum, allowed readers, network kind,
 * file key and download transforms. FileStore uses it as the key under which a file's status is
 * stored.
 */
package unnamed;

public final class FileGroupVersion extends esp {
    public static final FileGroupVersion DEFAULT_INSTANCE = new FileGroupVersion();
    private static volatile MessageParser parser;
    public int bitField;
    public String url = "";
    public long byteSize;
    public String checksum = "";
    public int allowedReaders;
    public int networkKind;
    public String fileKey = "";
    public BatchRequest downloadTransforms;

    static {
        GeneratedMessage.registerDefaultInstance(FileGroupVersion.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so instances come only from DEFAULT_INSTANCE and from operation
     * 4 in dynamicMethod.
     */
    private FileGroupVersion() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Eight entries, as many as the instance fields declared above.
                Object[] objects = {
                        "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileGroupVersion();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local holds the single volatile read, so once the parser is set the field is
                // read only once per call.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileGroupVersion.class) {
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
