/*
 * A message naming one file group by name, id, build id and version, with two AnyProto payloads
 * and two lists. Its dynamicMethod answers requests by operation number for its metadata, a new
 * instance, a builder, the shared default and a lazily built parser.
 */
package unnamed;

public final class FileGroupKey extends esp {
    public static final FileGroupKey DEFAULT_INSTANCE = new FileGroupKey();
    /**
     * Both aliases point at DEFAULT_INSTANCE itself, so all three compare equal by reference.
     */
    public static final FileGroupKey defaultInstance = DEFAULT_INSTANCE;
    public static final FileGroupKey DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField0;
    public String groupName = "";
    public String name = "";
    public String id = "";
    public long buildId;
    public long version;
    public AnyProto metadata;
    public AnyProto proto;
    public ProtoList files = ProtoList.EMPTY;
    public ProtoList fileGroups = ProtoList.EMPTY;
    public boolean forEachChildKeyForLifeCycle;

    static {
        GeneratedMessage.registerDefaultInstance(FileGroupKey.class, DEFAULT_INSTANCE);
    }

    private FileGroupKey() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations count from one, so the switch takes operation minus one: operation 7 lands in
        // case 6 and returns the parser, while operation 2 matches no case.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileGroupKey();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One volatile read goes into a local, then a second check runs under the class
                // lock, so racing threads end up sharing one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileGroupKey.class) {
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
