package unnamed;

public final class AppDoctorState extends esp {
    public static final AppDoctorState DEFAULT_INSTANCE = new AppDoctorState();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(AppDoctorState.class, DEFAULT_INSTANCE);
    }

    private AppDoctorState() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new AppDoctorState();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AppDoctorState.class) {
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
