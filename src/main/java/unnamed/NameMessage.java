/*
 * Message type with a label that starts empty and an integer id. a returns byte 1 for code 1, an
 * eue with a two-entry array for code 3, a new instance for code 4, a builder for code 5, the
 * default for code 6 and the shared parser for code 7. Any other code throws NullPointerException.
 */
package unnamed;

public final class NameMessage extends esp implements etu {
    private static volatile eua parser;
    public static final NameMessage defaultInstance;
    public String label = "";
    public int id;

    static {
        defaultInstance = new NameMessage();
        esp.x(NameMessage.class, defaultInstance);
    }

    private NameMessage() {
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new NameMessage();
            case 4:
                // The null float[] cast only chooses the AllowlistConfigBuilder overload.
                return new AllowlistConfigBuilder((float[]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (NameMessage.class) {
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
