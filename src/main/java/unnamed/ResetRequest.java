/*
 * Extendable message without fields, which TimestampRecord's extension attaches to. Dispatch
 * reports a per-instance initialised byte that starts at 2 and is reset by the default branch. It
 * also builds message info with no field array, instances, a builder, the shared default and a
 * single cached parser.
 */
package unnamed;

public final class ResetRequest extends ExtendableMessage implements DynamicMessage {
    public final static ResetRequest defaultInstance;
    private static volatile MessageParser parser;
    private byte initialized;

    private ResetRequest() {
        // 2 is never written by the default branch, so it shows that no 0 or 1 has been recorded
        // yet.
        this.initialized = 2;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return this.initialized;
            }
            case 2: {
                // A null array is passed because this type declares no fields.
                return new RawMessageInfo(ResetRequest.defaultInstance, "", null);
            }
            case 3: {
                return new ResetRequest();
            }
            case 4: {
                return new ByteStringHolder((boolean[])null);
            }
            case 5: {
                return ResetRequest.defaultInstance;
            }
            case 6: {
                // The first reader that sees null takes the class lock and rechecks, so only one
                // parser is ever published.
                MessageParser parser = ResetRequest.parser;
                if (parser == null) {
                    Class<ResetRequest> lock = ResetRequest.class;
                    synchronized (lock) {
                        parser = ResetRequest.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(ResetRequest.defaultInstance);
                            ResetRequest.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // For example, dispatchType 3 reaches case 2 and builds info, but dispatchType 2
                // lands here and records 0 or 1 from extraInfo.
                this.initialized = (byte)((extraInfo == null) ? 0 : 1);
                return null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(ResetRequest.class, defaultInstance = new ResetRequest());
    }
}
