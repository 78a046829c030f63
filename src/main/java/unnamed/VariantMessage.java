/*
 * A message type with no fields, whose behaviour for each operation number comes from
 * dynamicMethod. Its default instance is registered when the class loads, and its parser is built
 * from that instance on first request.
 */
package unnamed;

public final class VariantMessage extends esp {
    public static final VariantMessage DEFAULT_INSTANCE = new VariantMessage();
    private static volatile MessageParser parser;

    static {
        GeneratedMessage.registerDefaultInstance(VariantMessage.class, DEFAULT_INSTANCE);
    }

    private VariantMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Operation 1 lands on case 0. Operation 2 and any number outside 1 to 7 reach the
        // default, which throws.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new VariantMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is read once without the lock and again under it, so at most one gets
                // stored.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (VariantMessage.class) {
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
