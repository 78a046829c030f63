/*
 * A message type pairing one hashed package name with a safety variant; dynamicMethod supplies the
 * registered default, fresh instances, builders, message info and a parser created the first time
 * it is requested.
 */
package unnamed;

/**
 * One customer package: featureId holds the caller's package name hashed as the caller lists are
 * hashed (StepFunction kind 20), variant the safety variant that caller gets.
 */
public final class CustomerPackage extends esp {
    public static final CustomerPackage DEFAULT_INSTANCE = new CustomerPackage();
    private static volatile MessageParser parser;
    public String featureId = "";
    public int variant;

    static {
        GeneratedMessage.registerDefaultInstance(CustomerPackage.class, DEFAULT_INSTANCE);
    }

    private CustomerPackage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation minus one picks the case: 1 gives the initialized byte 1, 3 the message info,
        // 4 a new instance, 5 a builder, 6 the default and 7 the parser; 2 and all other values
        // throw NullPointerException through throw null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new CustomerPackage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (CustomerPackage.class) {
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
