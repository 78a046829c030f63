/*
 * Message pairing a file-group name with an optional file tag whose presence the flags record.
 * Registration in the static block ties the class to its default instance before any parser or
 * builder is asked for.
 */
package unnamed;

/**
 * A file group a feature needs (FeatureOptions.requirements): its name and, when flags bit 4 is
 * set, the tag that one of the group's files must carry.
 */
public final class RequiredFeature extends esp {
    public static final RequiredFeature DEFAULT_INSTANCE = new RequiredFeature();
    private static volatile MessageParser parser;
    public int flags;
    /**
     * Both strings start empty, never null, so reads need no null check.
     */
    public String name = "";
    public String tag = "";

    static {
        GeneratedMessage.registerDefaultInstance(RequiredFeature.class, DEFAULT_INSTANCE);
    }

    private RequiredFeature() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RequiredFeature();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked once without the lock for the common case and again under the class
                // lock, so racing first callers share one parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (RequiredFeature.class) {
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
