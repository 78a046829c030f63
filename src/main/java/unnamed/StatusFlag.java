/*
 * Message with a boolean and an int flags field that the static block also defines as an extension
 * of PageRecord. Dispatch returns a constant initialised flag of 1, message info, a new instance,
 * a builder, the shared default, or a parser created once. The default instance must exist before
 * the extension is built.
 */
package unnamed;

public final class StatusFlag extends GeneratedMessage implements DynamicMessage {
    public static final StatusFlag defaultInstance;
    private static volatile MessageParser parser;
    public static final ExtensionField descriptor;
    public boolean active;
    public int flags;

    private StatusFlag() {
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            // Plain messages here answer a constant 1 instead of keeping a per-instance byte.
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(StatusFlag.defaultInstance, "", p);
            }
            case 3: {
                return new StatusFlag();
            }
            case 4: {
                // The null casts exist only to pick the constructor overload.
                return new AllowlistConfigBuilder((boolean[][][])null, (byte[])null);
            }
            case 5: {
                return StatusFlag.defaultInstance;
            }
            case 6: {
                // The first call creates the parser under the class lock, and later calls return
                // the cached one without locking.
                MessageParser parser = StatusFlag.parser;
                if (parser == null) {
                    Class<StatusFlag> lock = StatusFlag.class;
                    synchronized (lock) {
                        parser = StatusFlag.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(StatusFlag.defaultInstance);
                            StatusFlag.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // dispatchType 2 falls through to this line and throws a NullPointerException.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(StatusFlag.class, defaultInstance = new StatusFlag());
        // Uses StatusFlag.defaultInstance assigned just above; touching PageRecord.defaultInstance
        // runs PageRecord's static block first if it has not run yet.
        descriptor = GeneratedMessage.newSingularExtension(PageRecord.defaultInstance, StatusFlag.defaultInstance, StatusFlag.defaultInstance, 310837649, MessageType.MESSAGE, StatusFlag.class);
    }
}
