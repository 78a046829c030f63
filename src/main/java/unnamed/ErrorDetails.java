package unnamed;

public final class ErrorDetails extends esp {
    public static final ErrorDetails DEFAULT_INSTANCE = new ErrorDetails();
    private static volatile MessageParser parser;
    public int code;
    public String message = "";
    public ProtoList details = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ErrorDetails.class, DEFAULT_INSTANCE);
    }

    private ErrorDetails() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ErrorDetails();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ErrorDetails.class) {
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
