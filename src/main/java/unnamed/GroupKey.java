/*
 * The key that file groups are stored and looked up under, as GroupDao and GroupMetadataStore take
 * it. Its fields are public and mutable, and dynamicMethod supplies the default instance, builder
 * and parser.
 */
package unnamed;

public final class GroupKey extends esp {
    public static final GroupKey DEFAULT_INSTANCE = new GroupKey();
    private static volatile MessageParser parser;
    public int bitField0;
    /**
     * The String fields start non-null and tags starts as the shared empty list, so a new key can
     * be read without null checks.
     */
    public String groupName = "";
    public String name = "";
    public String packageName = "";
    public String accountName = "";
    public String category = "";
    public int flags;
    public boolean active;
    public boolean downloaded;
    public boolean stale;
    public ProtoList tags = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(GroupKey.class, DEFAULT_INSTANCE);
    }

    private GroupKey() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // A fresh mutable key, separate from DEFAULT_INSTANCE, so writing to it never
                // changes the shared default.
                return new GroupKey();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (GroupKey.class) {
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
