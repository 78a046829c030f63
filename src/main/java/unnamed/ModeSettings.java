/*
 * A message type with a mode number and two flags, built on the same dynamicMethod dispatch as the
 * other message types here. The private constructor leaves the default instance and dynamicMethod
 * case 3 as the only sources of instances.
 */
package unnamed;

public final class ModeSettings extends esp {
    public static final ModeSettings DEFAULT_INSTANCE = new ModeSettings();
    private static volatile MessageParser parser;
    public int bitField;
    public int mode;
    public boolean primaryFlag;
    public boolean secondaryFlag;

    static {
        GeneratedMessage.registerDefaultInstance(ModeSettings.class, DEFAULT_INSTANCE);
    }

    private ModeSettings() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Builds message info around the default instance and a four-entry object array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ModeSettings();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once the parser exists, the volatile field is read only once through the local
                // copy; the second check under the class lock stops two threads from both creating
                // one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ModeSettings.class) {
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
