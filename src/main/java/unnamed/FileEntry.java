/*
 * A message describing one downloadable file (name, url, size, custom metadata, download and
 * feature flags, feature id and tags), with dynamicMethod serving its generic operations.
 */
package unnamed;

public final class FileEntry extends esp {
    public static final FileEntry DEFAULT_INSTANCE = new FileEntry();
    private static volatile MessageParser parser;
    /**
     * String fields start at the empty string and tags at ProtoList.EMPTY, so an unset entry never
     * yields null for them.
     */
    public String name = "";
    public String url = "";
    public long byteSize;
    public AnyProto customMetadata;
    public boolean downloaded;
    public boolean isFeature;
    public int featureId;
    // The file's tags, matched against a required feature's tag (CaseFilter kind 7).
    public ProtoList tags = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FileEntry.class, DEFAULT_INSTANCE);
    }

    private FileEntry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Seven entries; with the default instance they form the message info answered for
                // operation 3.
                Object[] objects = {
                        "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileEntry();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileEntry.class) {
                        result = parser;
                        if (result == null) {
                            // Created once under the class lock and published through the volatile
                            // field for later callers.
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
