/*
 * Extendable message with no fields of its own, used as the target that ColorValue's extension
 * attaches to. Dispatch returns the stored initialised byte, message info without a field array,
 * new instances, a builder, the default or a lazily created parser. The default branch records the
 * initialised state.
 */
package unnamed;

public final class ProbeRequest extends ExtendableMessage implements DynamicMessage {
    public static final ProbeRequest defaultInstance;
    private static volatile MessageParser parser;
    private byte initialized;

    private ProbeRequest() {
        // 2 marks a byte that the default branch has not yet set to 0 or 1.
        this.initialized = 2;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return this.initialized;
            }
            case 2: {
                // There are no field entries, so null stands where other types pass their array.
                return new RawMessageInfo(ProbeRequest.defaultInstance, "", null);
            }
            case 3: {
                return new ProbeRequest();
            }
            case 4: {
                return new ByteStringHolder((float[])null);
            }
            case 5: {
                return ProbeRequest.defaultInstance;
            }
            case 6: {
                // Only the first caller creates the parser; the check under the class lock
                // prevents a second instance.
                MessageParser parser = ProbeRequest.parser;
                if (parser == null) {
                    Class<ProbeRequest> lock = ProbeRequest.class;
                    synchronized (lock) {
                        parser = ProbeRequest.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(ProbeRequest.defaultInstance);
                            ProbeRequest.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Stores 0 for null extraInfo and 1 otherwise; for example, dispatchType 2 with a
                // non-null argument leaves case 0 returning 1.
                this.initialized = (byte)((extraInfo == null) ? 0 : 1);
                return null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(ProbeRequest.class, defaultInstance = new ProbeRequest());
    }
}
