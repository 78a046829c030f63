/*
 * Message type with a name, a list of settings and a private bit field. The settings list starts
 * as the shared eud.a, as BatchRequest's items do. Code 3 returns an eue whose array ends with
 * ServerInfo.class. Codes 1, 4, 5, 6 and 7 return byte 1, a new instance, a builder, the default
 * instance or the parser, and any other code throws NullPointerException.
 */
package unnamed;

public final class ResponseStatus extends esp implements etu {
    private static volatile eua parser;
    public static final ResponseStatus defaultInstance;
    public String name = "";
    public esx settings;
    private int bitField;

    static {
        defaultInstance = new ResponseStatus();
        esp.x(ResponseStatus.class, defaultInstance);
    }

    private ResponseStatus() {
        eud emptyList = eud.a;
        this.settings = emptyList;
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", "", ServerInfo.class};
                return new eue(defaultInstance, "", objArr);
            case 3:
                return new ResponseStatus();
            case 4:
                // The char[] and byte[] null casts only choose which builder overload is called.
                return new AllowlistConfigBuilder((char[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                eua messageParser = parser;
                if (messageParser == null) {
                    synchronized (ResponseStatus.class) {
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
