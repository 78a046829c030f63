/*
 * A message holding a download's size, state and connectivity, and whether it was metered, roaming
 * or in the background. These are the values FileStatsSource exposes, here preceded by a bit
 * field.
 */
package unnamed;

public final class FileStatsMessage extends esp {
    public static final FileStatsMessage DEFAULT_INSTANCE = new FileStatsMessage();
    private static volatile MessageParser parser;
    public int bitField0;
    public long sizeBytes;
    public int state;
    public int connectivity;
    public boolean metered;
    public boolean roaming;
    public boolean background;

    static {
        GeneratedMessage.registerDefaultInstance(FileStatsMessage.class, DEFAULT_INSTANCE);
    }

    private FileStatsMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 7 becomes case 6 here; an operation of 0 becomes -1, matches no case and
        // throws.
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
                return new FileStatsMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileStatsMessage.class) {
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
