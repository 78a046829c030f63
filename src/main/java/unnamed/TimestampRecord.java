/*
 * Message with a byte-string payload, a long timestamp and int flags, which the static block also
 * defines as an extension of ResetRequest. Dispatch gives a constant initialised flag, message
 * info that includes the StringInt32FieldInfo descriptor, a new instance, a builder, the default
 * and a cached parser. Static order matters: the default instance is registered before the
 * extension reads it.
 */
package unnamed;

public final class TimestampRecord extends GeneratedMessage implements DynamicMessage {
    public final static TimestampRecord defaultInstance;
    private static volatile MessageParser parser;
    public final static ExtensionField descriptor;
    public EmptyByteString payload;
    public long timestamp;
    public int flags;

    private TimestampRecord() {
        // Starts as the shared EmptyByteString.empty rather than null.
        this.payload = EmptyByteString.empty;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // StringInt32FieldInfo.info is initialised when first read here, so the array
                // receives a built descriptor.
                final Object[] p = {"", "", "", StringInt32FieldInfo.info};
                return new RawMessageInfo(TimestampRecord.defaultInstance, "", p);
            }
            case 3: {
                return new TimestampRecord();
            }
            case 4: {
                // The null casts choose which AllowlistConfigBuilder constructor runs.
                return new AllowlistConfigBuilder((int[][][])null, (byte[])null);
            }
            case 5: {
                return TimestampRecord.defaultInstance;
            }
            case 6: {
                // The locked recheck of the volatile field stops two threads from each creating a
                // parser.
                MessageParser parser = TimestampRecord.parser;
                if (parser == null) {
                    Class<TimestampRecord> lock = TimestampRecord.class;
                    synchronized (lock) {
                        parser = TimestampRecord.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(TimestampRecord.defaultInstance);
                            TimestampRecord.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Codes outside the listed cases raise a NullPointerException.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(TimestampRecord.class, defaultInstance = new TimestampRecord());
        // Reads TimestampRecord.defaultInstance assigned on the previous line; if run earlier it
        // would pass null. It also triggers ResetRequest's static setup.
        descriptor = GeneratedMessage.newSingularExtension(ResetRequest.defaultInstance, TimestampRecord.defaultInstance, TimestampRecord.defaultInstance, 525000000, MessageType.MESSAGE, TimestampRecord.class);
    }
}
