/*
 * A message holding one engine config, with dynamicMethod answering its generic operations and
 * getConfig sparing callers from an unset field.
 */
package unnamed;

/** One entry of the Features list: a feature's config. */
public final class FeatureProto extends esp {
    public static final FeatureProto DEFAULT_INSTANCE = new FeatureProto();
    private static volatile MessageParser parser;
    public EngineConfig config;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureProto.class, DEFAULT_INSTANCE);
    }

    private FeatureProto() {
    }

    /**
     * Never returns null: an unset config reads as EngineConfig.DEFAULT_INSTANCE, so callers need
     * no null check, while a config that is set is returned as the field's own object.
     */
    public final EngineConfig getConfig() {
        return config == null ? EngineConfig.DEFAULT_INSTANCE : config;
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FeatureProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureProto.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                // Operation numbers outside 1 and 3 to 7 land here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
