/*
 * The metadata of a file group: names, owner package, version, network and reader settings,
 * expiration policies, files and timestamps. GroupCleanupFn reads allowedReaders and files to
 * collect the keys of the files still in use. GroupController's steps pass it between the stored
 * groups and the downloads.
 */
package unnamed;

public final class GroupMetadata extends esp {
    public static final GroupMetadata DEFAULT_INSTANCE = new GroupMetadata();
    private static volatile MessageParser parser;
    public int bitField;
    public int bitField0;
    public int presenceBits;
    public String groupName = "";
    public String label = "";
    public String linkName = "";
    public String ownerPackage = "";
    public int version;
    public int versionNumber;
    public long buildId;
    public int variantId;
    /**
     * GroupCleanupFn passes this through NetworkKind.forNumber and substitutes
     * NetworkKind.DEFAULT_VALUE when that returns 0, so a file key is never built with 0.
     */
    public int allowedReaders;
    public int networkKind;
    public int networkKindNumber;
    public int connectivity;
    public boolean isolated;
    public long staleLifetimeSecs;
    public long timestamp;
    /**
     * Unset message fields such as these stay null, whereas files and timestamps start as shared
     * empty collections.
     */
    public ExpirationPolicy expirationPolicy;
    public ExpirationPolicy bookkeeping;
    public TimingInfo timingInfo;
    public ProtoMessage primaryInfo;
    /**
     * GroupCleanupFn iterates this as DataFile entries, one file key each; an empty list adds no
     * keys for the group.
     */
    public ProtoList files = ProtoList.EMPTY;
    public ProtoMap timestamps = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(GroupMetadata.class, DEFAULT_INSTANCE);
    }

    private GroupMetadata() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // A fresh message whose fields hold their defaults, separate from the shared
                // DEFAULT_INSTANCE.
                return new GroupMetadata();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupMetadata.class) {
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
