/*
 * A message recording one file group's name, build id, file count, account flag, owning package
 * and sampling interval. It holds FileMessage's fields plus a bit field and samplingInterval.
 */
package unnamed;

public final class FileInfoAtom extends esp {
    public static final FileInfoAtom DEFAULT_INSTANCE = new FileInfoAtom();
    private static volatile MessageParser parser;
    public int bitField;
    public String groupName = "";
    public long buildId;
    public int fileCount;
    public boolean hasAccount;
    public String ownerPackage = "";
    public int samplingInterval;

    static {
        // Registers the default under this class; DEFAULT_INSTANCE is already set because its
        // declaration comes first.
        GeneratedMessage.registerDefaultInstance(FileInfoAtom.class, DEFAULT_INSTANCE);
    }

    private FileInfoAtom() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Seven entries, as many as the instance fields declared above.
                Object[] objects = {
                        "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileInfoAtom();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once the volatile field holds the parser built here, later calls skip the lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileInfoAtom.class) {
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
