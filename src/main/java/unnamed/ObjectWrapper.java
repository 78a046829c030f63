/*
 * Message type holding one Object value paired with an int type_, which is 0 while value_ is null.
 * a resolves operation codes 1 and 3 through 7 as the other message classes here do and throws
 * NullPointerException for the rest. Callers must therefore pass only those codes.
 */
package unnamed;

public final class ObjectWrapper extends esp implements etu {
    private static volatile eua parser;
    public static final ObjectWrapper defaultInstance;
    public Object value_;
    public int type_ = 0;

    static {
        defaultInstance = new ObjectWrapper();
        esp.x(ObjectWrapper.class, defaultInstance);
    }

    private ObjectWrapper() {
    }

    @Override
    public final Object a(int methodToInvoke, Object param) {
        // Case labels are the code minus one, so a(1, x) lands on case 0 and returns byte 1
        // whatever x is.
        switch (methodToInvoke - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", ""};

                return new eue(defaultInstance, "", objArr);
            case 3:
                return new ObjectWrapper();
            case 4:
                return new AllowlistConfigBuilder((short[]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ObjectWrapper.class) {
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
