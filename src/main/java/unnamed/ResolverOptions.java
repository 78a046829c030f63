package unnamed;

public final class ResolverOptions extends esp {
    public static final ResolverOptions DEFAULT_INSTANCE = new ResolverOptions();
    public static final ResolverOptions defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int mode;

    static {
        GeneratedMessage.registerDefaultInstance(ResolverOptions.class, DEFAULT_INSTANCE);
    }

    private ResolverOptions() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ResolverOptions();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ResolverOptions.class) {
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
