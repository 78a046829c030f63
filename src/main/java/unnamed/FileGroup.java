/*
 * A message describing a file group: its name, build id, version, download type, metadata, url and
 * a list of files. dynamicMethod serves its generic operations and creates a parser lazily.
 */
package unnamed;

public final class FileGroup extends esp {
    public static final FileGroup DEFAULT_INSTANCE = new FileGroup();
    private static volatile MessageParser parser;
    public int bits;
    public String groupName = "";
    public long buildId;
    public long version;
    public int downloadType;
    public AnyProto metadata;
    public String url = "";
    /**
     * Starts as ProtoList.EMPTY, so a group with no files reads as an empty list.
     */
    public ProtoList files = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(FileGroup.class, DEFAULT_INSTANCE);
    }

    private FileGroup() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Eight entries; with the default instance they form the message info answered for
                // operation 3.
                Object[] objects = {
                        "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileGroup();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileGroup.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Operation 2 and numbers past 7 end here with a NullPointerException from
                // throwing null.
                throw null;
        }
    }
}
