/*
 * Describes a base model by path, version and family, plus an int bit field, as a message type
 * whose default instance is registered at class load.
 */
package unnamed;

public final class BaseModel extends esp {
    public static final BaseModel DEFAULT_INSTANCE = new BaseModel();
    private static volatile MessageParser parser;
    public int bitField0_;
    public String path = "";
    public int version;
    public String family = "";

    static {
        GeneratedMessage.registerDefaultInstance(BaseModel.class, DEFAULT_INSTANCE);
    }

    private BaseModel() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operations are numbered from one: 1 gives byte 1, 3 gives message info, 4 a new
        // BaseModel, 5 a builder, 6 the default instance and 7 the parser.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new BaseModel();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    // A second look under the lock stops two threads that both saw null from each
                    // building a parser.
                    synchronized (BaseModel.class) {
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
