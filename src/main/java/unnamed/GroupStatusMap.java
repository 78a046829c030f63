/*
 * Holds a single ProtoMap, statuses, as an esp message. dynamicMethod is the way in for its
 * machinery: operations 1 and 3 to 7 give the byte 1, a RawMessageInfo, a new instance, a
 * DynamicMessageBuilder, DEFAULT_INSTANCE and a parser created the first time it is asked for.
 */
package unnamed;

/** The status of each shared file, by serialized file key. */
public final class GroupStatusMap extends esp {
    public static final GroupStatusMap DEFAULT_INSTANCE = new GroupStatusMap();
    private static volatile MessageParser parser;
    public ProtoMap statuses = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(GroupStatusMap.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so the registered DEFAULT_INSTANCE and operation 4 are the only sources of
     * instances.
     */
    private GroupStatusMap() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // One entry, as the class has one instance field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new GroupStatusMap();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // Locks on the class object; since parser is assigned only inside this block
                    // after a recheck, only one parser is ever stored.
                    synchronized (GroupStatusMap.class) {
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
