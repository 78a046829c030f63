package unnamed;

public final class ModelResource extends esp {
    public static final ModelResource DEFAULT_INSTANCE = new ModelResource();
    private static volatile MessageParser parser;
    public String path = "";
    public String family = "";

    static {
        GeneratedMessage.registerDefaultInstance(ModelResource.class, DEFAULT_INSTANCE);
    }

    private ModelResource() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ModelResource();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ModelResource.class) {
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
