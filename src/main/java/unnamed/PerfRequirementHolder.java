/*
 * Describes a message type with an int kind and an untyped value slot. Its message info names
 * PointListSpec, PointRangeSpec and PointSpec as message classes. The default instance is
 * registered at load, and dynamicMethod serves info, instances, builders and a lazily built
 * parser.
 */
package unnamed;

public final class PerfRequirementHolder extends esp {
    public static final PerfRequirementHolder DEFAULT_INSTANCE = new PerfRequirementHolder();
    private static volatile MessageParser parser;
    public int kind;
    public Object value;

    static {
        GeneratedMessage.registerDefaultInstance(PerfRequirementHolder.class, DEFAULT_INSTANCE);
    }

    private PerfRequirementHolder() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The three classes are referenced directly in this array, so renaming or removing
                // any of them has to be matched here.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PointListSpec.class, PointRangeSpec.class, PointSpec.class});
            case 3:
                return new PerfRequirementHolder();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A volatile read plus a recheck under the class lock means at most one parser is
                // ever published, even when threads race.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PerfRequirementHolder.class) {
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
