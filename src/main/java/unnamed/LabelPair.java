/*
 * Message with two private byte-string fields. Its dispatch method returns message info built from
 * the StringStringFieldInfo and StringInt64FieldInfo2 descriptors, new instances, a builder, the
 * shared default, and a parser created on first request.
 */
package unnamed;

public final class LabelPair extends GeneratedMessage implements DynamicMessage {
    public static final LabelPair defaultInstance;
    private static volatile MessageParser parser;
    private EmptyByteString first;
    private EmptyByteString second;

    private LabelPair() {
        this.first = EmptyByteString.empty;
        // Both fields hold the same EmptyByteString.empty object, so neither is null on a fresh
        // instance.
        this.second = this.first;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Reading each holder's info field runs that holder's static block on first use,
                // so its descriptor exists before it goes into the array.
                final Object[] p2 = {"", StringStringFieldInfo.info, "", StringInt64FieldInfo2.info};
                return new RawMessageInfo(LabelPair.defaultInstance, "", p2);
            }
            case 3: {
                return new LabelPair();
            }
            case 4: {
                return new AllowlistConfigBuilder((char[][])null);
            }
            case 5: {
                return LabelPair.defaultInstance;
            }
            case 6: {
                // Double-checked locking on the volatile field keeps parser creation to one
                // instance, even under concurrent first calls.
                MessageParser parser = LabelPair.parser;
                if (parser == null) {
                    Class<LabelPair> lock = LabelPair.class;
                    synchronized (lock) {
                        parser = LabelPair.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(LabelPair.defaultInstance);
                            LabelPair.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Codes with no case, such as dispatchType 2, end here with a
                // NullPointerException.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(LabelPair.class, defaultInstance = new LabelPair());
    }
}
