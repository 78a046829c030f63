/*
 * A message type with a count, a total and a presence bit field, whose behaviour for each
 * operation number comes from dynamicMethod. Its one default instance is registered when the class
 * loads, and the parser is built from it the first time it is asked for.
 */
package unnamed;

public final class UsageRecord extends esp {
    public static final UsageRecord DEFAULT_INSTANCE = new UsageRecord();
    private static volatile MessageParser parser;
    public int bitField;
    public long count;
    public long total;

    static {
        GeneratedMessage.registerDefaultInstance(UsageRecord.class, DEFAULT_INSTANCE);
    }

    private UsageRecord() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // The operation number is shifted down by one, so operation 1 lands on case 0 and
        // operation 7 on the parser case.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new UsageRecord();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: once the parser exists no lock is
                // taken, and the second read under the lock keeps two threads from each building
                // one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (UsageRecord.class) {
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
