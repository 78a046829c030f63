/*
 * Message type holding a list of items that starts as the shared eud.a. a switches on the
 * operation code minus one. Code 1 returns byte 1, code 3 returns an eue whose array names
 * RequestEnvelope, code 4 a new instance, code 5 a builder, code 6 the default instance and code 7
 * the lazily created parser. Code 2 or any code outside 1 to 7 throws NullPointerException.
 */
package unnamed;

public final class BatchRequest extends esp implements etu {
    private static volatile eua parser;
    public static final BatchRequest defaultInstance;
    public esx items;

    static {
        defaultInstance = new BatchRequest();
        esp.x(BatchRequest.class, defaultInstance);
    }

    /**
     * Static initializers run in textual order, so this field receives the instance already
     * assigned in the static block above.
     */
    public static final BatchRequest DEFAULT_INSTANCE = defaultInstance;

    private BatchRequest() {
        eud emptyList = eud.a;
        this.items = emptyList;
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", RequestEnvelope.class};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new BatchRequest();
            case 4:
                return new AllowlistConfigBuilder((boolean[]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (BatchRequest.class) {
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
