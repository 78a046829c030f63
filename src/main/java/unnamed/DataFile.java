/*
 * An extendable message type that describes one downloadable data file: ids, download URL, sizes,
 * checksums, paths, sharing type, status, times and a byte range, with nested transform and proto
 * parts. dynamicMethod supplies the registered default, new instances, a DataFileBuilder, message
 * info and a parser built on first request.
 */
package unnamed;

public final class DataFile extends ExtendableMessage {
    public static final DataFile DEFAULT_INSTANCE = new DataFile();
    private static volatile MessageParser parser;
    public int bitField;
    public int bitField0;
    /**
     * String fields start as empty strings, not null, while downloadTransforms, extraProto and
     * proto1 stay null until set.
     */
    public String fileId = "";
    public String urlToDownload = "";
    public long byteSize;
    public String checksum = "";
    public BatchRequest downloadTransforms;
    public long downloadedFileByteSize;
    public String downloadedFileChecksum = "";
    public String relativeFilePath = "";
    public int sharingType;
    public String name = "";
    public String fileName = "";
    public long fileSize;
    public long lastModifiedMs;
    public int status;
    public int flags;
    public boolean flag;
    public long timestamp;
    public long expiration;
    public long rangeStart;
    public long rangeEnd;
    public AnyProto extraProto;
    public FileProto proto1;

    static {
        GeneratedMessage.registerDefaultInstance(DataFile.class, DEFAULT_INSTANCE);
    }

    private DataFile() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array holds 24 entries and is built anew on each request for message
                // info.
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DataFile();
            case 4:
                // Builder requests return a DataFileBuilder, the subclass of DynamicMessageBuilder
                // made for this type.
                return new DataFileBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DataFile.class) {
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
