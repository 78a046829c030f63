/*
 * Message type with a bit field, an audio format message and three int settings. Code 3 builds its
 * eue from an eight-entry array that mixes string entries with three verifiers from
 * SessionConfig_fields. The other codes behave as in the rest of these message classes, and
 * unlisted codes throw NullPointerException.
 */
package unnamed;

public final class SessionConfig extends esp implements etu {
    private static volatile eua parser;
    public static final SessionConfig defaultInstance;
    public int bitField;
    public ProtoOptions audioFormat;
    public int captureMode;
    public int outputKind;
    public int resultKind;

    static {
        defaultInstance = new SessionConfig();
        esp.x(SessionConfig.class, defaultInstance);
    }

    private SessionConfig() {
    }

    @Override
    public final Object a(int methodToInvoke, Object param) {
        switch (methodToInvoke - 1)

        {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                Object[] objArr = new Object[]{"", "", SessionConfig_fields.timeoutMsVerifier, "", SessionConfig_fields.flagsVerifier, "", "", SessionConfig_fields.countVerifier};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new SessionConfig();
            case 4:
                // The null int[][][] cast only picks the AllowlistConfigBuilder overload.
                return new AllowlistConfigBuilder((int[][][]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    // Locking on the class object serializes creation across all SessionConfig
                    // users, so exactly one parser is stored in the static field.
                    synchronized (SessionConfig.class) {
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
