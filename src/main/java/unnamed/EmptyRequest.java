/*
 * Field-less request message. a returns byte 1 for code 1, an eue with no array for code 3, a new
 * instance for code 4, a no-argument builder for code 5, the default for code 6 and a lazily made
 * parser for code 7. Code 2 or any code past 7 throws NullPointerException.
 */
package unnamed;

public final class EmptyRequest extends esp implements etu {
    private static volatile eua parser;
    public static final EmptyRequest defaultInstance;

    static {
        defaultInstance = new EmptyRequest();
        esp.x(EmptyRequest.class, defaultInstance);
    }

    private EmptyRequest() {
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new eue(defaultInstance, "", null);

            case 3:
                // Each call yields a distinct instance, whereas code 6 returns the shared default
                // instance.
                return new EmptyRequest();

            case 4:
                return new AllowlistConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (EmptyRequest.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new esl(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw new NullPointerException();
    }
}
