/*
 * Message type holding one Object value with an int valueCase_, which is 0 while value_ is null. a
 * follows the same code-minus-one switch as ObjectWrapper but uses the char[] builder overload.
 * Code 2 or any code above 7 throws NullPointerException.
 */
package unnamed;

public final class ValueWrapper extends esp implements etu {
    private static volatile eua parser;
    public static final ValueWrapper defaultInstance;
    public Object value_;
    public int valueCase_ = 0;

    static {
        defaultInstance = new ValueWrapper();
        esp.x(ValueWrapper.class, defaultInstance);
    }

    private ValueWrapper() {
    }

    @Override
    public final Object a(int methodToInvoke, Object param) {
        switch (methodToInvoke - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", ""};

                return new eue(defaultInstance, "", objArr);
            case 3:
                return new ValueWrapper();
            case 4:
                return new AllowlistConfigBuilder((char[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created at most once: a racing thread that waited on the lock sees
                // the stored value on its re-read and reuses it.
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ValueWrapper.class) {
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
