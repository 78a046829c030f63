/*
 * Field-less message type whose default instance is also the prototype inside
 * MessageDescriptors.descriptor. a answers each operation code like the other message classes here
 * and lazily creates one shared parser.
 */
package unnamed;

public final class EmptyMapValue extends esp implements etu {
    private static volatile eua parser;
    public static final EmptyMapValue defaultInstance;

    static {
        // The default instance is assigned first because esp.x receives it on the next line.
        defaultInstance = new EmptyMapValue();
        esp.x(EmptyMapValue.class, defaultInstance);
    }

    private EmptyMapValue() {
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
                return new EmptyMapValue();

            case 4:
                return new AllowlistConfigBuilder((boolean[][][]) null);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once into a local and then re-read under the class
                // lock. This means only one esl is created and published, even when threads race.
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (EmptyMapValue.class) {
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
