/*
 * Extendable message holding nested SessionHolder, PageRecord and SessionState2 messages plus a
 * version. Unlike the plain message types, it keeps its initialised flag per instance: case 0
 * returns the stored byte, and the default branch overwrites it. The other cases build message
 * info, new instances, a builder, the shared default and a lazily created parser.
 */
package unnamed;

public final class ClusterSnapshot extends ExtendableMessage implements DynamicMessage {
    public static final ClusterSnapshot defaultInstance;
    private static volatile MessageParser parser;
    public SessionHolder toggle;
    public PageRecord page;
    public SessionState2 session;
    private ExtraInfo extra;
    private byte initialized;
    public int version;

    private ClusterSnapshot() {
        // 2 is a value the default branch never writes, so it stays until that branch stores 0 or
        // 1.
        this.initialized = 2;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return this.initialized;
            }
            case 2: {
                final Object[] p5 = {"", "", "", "", ""};
                return new RawMessageInfo(ClusterSnapshot.defaultInstance, "", p5);
            }
            case 3: {
                return new ClusterSnapshot();
            }
            case 4: {
                return new ByteStringHolder((char[][])null);
            }
            case 5: {
                return ClusterSnapshot.defaultInstance;
            }
            case 6: {
                // The volatile read is checked again under the class lock, so concurrent first
                // callers share one DefaultInstanceParser.
                MessageParser parser = ClusterSnapshot.parser;
                if (parser == null) {
                    Class<ClusterSnapshot> lock = ClusterSnapshot.class;
                    synchronized (lock) {
                        parser = ClusterSnapshot.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(ClusterSnapshot.defaultInstance);
                            ClusterSnapshot.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Any code without a case, dispatchType 2 included, records a flag: null extraInfo
                // stores 0 and anything else stores 1. The result is always null.
                this.initialized = (byte)((extraInfo == null) ? 0 : 1);
                return null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(ClusterSnapshot.class, defaultInstance = new ClusterSnapshot());
    }
}
