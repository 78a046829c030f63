package unnamed;

/**
 * One request or result stage of a feature's safety pipeline (ClassListMessage's first and second
 * lists): a finished stage classifies nothing, and options render the tokens that are classified.
 */
public final class ItemMessage extends esp {
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    private static volatile MessageParser parser;
    public boolean finished;
    public Options options;

    static {
        GeneratedMessage.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    private ItemMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ItemMessage();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ItemMessage.class) {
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
