/*
 * A message holding one list of files, which starts as ProtoList.EMPTY rather than null;
 * dynamicMethod answers requests by operation number.
 */
package unnamed;

public final class FileGroupListAtom extends esp {
    public static final FileGroupListAtom DEFAULT_INSTANCE = new FileGroupListAtom();
    private static volatile MessageParser parser;
    public ProtoList files = ProtoList.EMPTY;

    static {
        // This runs after DEFAULT_INSTANCE is set, because static initializers run in textual
        // order, so the registry never receives null.
        GeneratedMessage.registerDefaultInstance(FileGroupListAtom.class, DEFAULT_INSTANCE);
    }

    private FileGroupListAtom() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Example: operation 4 becomes case 3 and gives a fresh empty instance, while operation 6
        // becomes case 5 and gives the shared default.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FileGroupListAtom();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FileGroupListAtom.class) {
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
