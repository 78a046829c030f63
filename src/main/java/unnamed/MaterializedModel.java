package unnamed;

public final class MaterializedModel extends esp {
    public static final MaterializedModel DEFAULT_INSTANCE = new MaterializedModel();
    private static volatile MessageParser parser;
    public int bitField0_;
    public BaseModel baseModel;

    static {
        GeneratedMessage.registerDefaultInstance(MaterializedModel.class, DEFAULT_INSTANCE);
    }

    private MaterializedModel() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new MaterializedModel();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (MaterializedModel.class) {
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
