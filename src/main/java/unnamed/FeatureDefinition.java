/*
 * A message with nine option sets, one for each content kind its field names give, from text to
 * data. dynamicMethod answers operation numbers with the shared default instance, new instances,
 * builders, a layout description and one lazily created parser. The static block registers the
 * default instance after it is built.
 */
package unnamed;

public final class FeatureDefinition extends esp {
    /**
     * DEFAULT is an alias of DEFAULT_INSTANCE, not a second instance.
     */
    public static final FeatureDefinition DEFAULT_INSTANCE = new FeatureDefinition();
    public static final FeatureDefinition DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Each option set starts as null until a value is assigned, so readers must allow for null.
     */
    public OptionSet textOptions;
    public OptionSet imageOptions;
    public OptionSet audioOptions;
    public OptionSet videoOptions;
    public OptionSet fileOptions;
    public OptionSet linkOptions;
    public OptionSet tableOptions;
    public OptionSet codeOptions;
    public OptionSet dataOptions;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureDefinition.class, DEFAULT_INSTANCE);
    }

    private FeatureDefinition() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureDefinition();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureDefinition.class) {
                        result = parser;
                        if (result == null) {
                            // Only the first caller to find both reads null creates the parser;
                            // every later call returns the same one.
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Operation 2 and unknown operations reach this line and raise a
                // NullPointerException.
                throw null;
        }
    }
}
