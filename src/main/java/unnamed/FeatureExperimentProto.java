/*
 * A message tying an engine config to feature and group lists and an experiment group number. Two
 * getters turn stored values into safe results: getConfig never returns null, and
 * getExperimentGroup maps the raw number onto the enum. dynamicMethod serves the usual runtime
 * operations, including one shared parser.
 */
package unnamed;

public final class FeatureExperimentProto extends esp {
    public static final FeatureExperimentProto DEFAULT_INSTANCE = new FeatureExperimentProto();
    private static volatile MessageParser parser;
    public EngineConfig engineConfig;
    public ProtoList features = ProtoList.EMPTY;
    public ProtoList groups = ProtoList.EMPTY;
    /**
     * Holds the raw group number; only getExperimentGroup turns it into an enum value.
     */
    public int experimentGroup;

    static {
        GeneratedMessage.registerDefaultInstance(FeatureExperimentProto.class, DEFAULT_INSTANCE);
    }

    private FeatureExperimentProto() {
    }

    /**
     * An unset config reads as EngineConfig's default instance, so callers can read its fields
     * without a null check.
     */
    public final EngineConfig getConfig() {
        return engineConfig == null ? EngineConfig.DEFAULT_INSTANCE : engineConfig;
    }

    /**
     * Only 1 maps to CONTROL. 0, 2 or a negative number all give UNSPECIFIED, so groups added
     * later also read as UNSPECIFIED here.
     */
    public final FeatureExperimentGroup getExperimentGroup() {
        return experimentGroup == 1 ? FeatureExperimentGroup.CONTROL : FeatureExperimentGroup.UNSPECIFIED;
    }

    /** The experiment group a downloaded feature belongs to, by number. */
    public enum FeatureExperimentGroup {
        UNSPECIFIED,
        CONTROL
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new FeatureExperimentProto();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureExperimentProto.class) {
                        result = parser;
                        if (result == null) {
                            // Created at most once, under the class lock, and then shared by every
                            // caller.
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
