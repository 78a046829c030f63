/*
 * Message type with a payload object and an int tag_, which is 0 while payload_ is null. Code 3
 * builds its eue from an array with two string entries followed by six message classes: ByteBlob,
 * ValueWrapper, ObjectWrapper, NameMessage, ResponseStatus and EmptyRequest. The other codes
 * behave as in the rest of these message types, and unlisted codes throw NullPointerException.
 */
package unnamed;

public final class RequestEnvelope extends esp implements etu {
    private static volatile eua parser;
    public static final RequestEnvelope defaultInstance;
    public Object payload_;
    public int tag_ = 0;

    static {
        defaultInstance = new RequestEnvelope();
        esp.x(RequestEnvelope.class, defaultInstance);
    }

    private RequestEnvelope() {
    }

    @Override
    public final Object a(int methodToInvoke, Object param) {
        switch (methodToInvoke - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", ByteBlob.class, ValueWrapper.class, ObjectWrapper.class, NameMessage.class, ResponseStatus.class, EmptyRequest.class};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new RequestEnvelope();
            case 4:
                // The null int[] cast only selects the AllowlistConfigBuilder overload.
                return new AllowlistConfigBuilder((int[]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (RequestEnvelope.class) {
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
