/*
 * Message with a boolean and an int flags field. Dispatch answers request codes with a constant
 * initialised flag, message info, a new instance, a builder, the default, or a parser created
 * lazily under the class lock.
 */
package unnamed;

public final class ToggleFlag extends GeneratedMessage implements DynamicMessage {
    public static final ToggleFlag defaultInstance;
    private static volatile MessageParser parser;
    public boolean enabled;
    public int flags;

    private ToggleFlag() {
        // Unlike the Java default of false, every new instance, the registered default included,
        // starts with enabled true.
        this.enabled = true;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(ToggleFlag.defaultInstance, "", p);
            }
            case 3: {
                return new ToggleFlag();
            }
            case 4: {
                // Three null casts select a constructor overload; no data is passed in.
                return new AllowlistConfigBuilder((char[])null, (byte[])null, (char[])null);
            }
            case 5: {
                return ToggleFlag.defaultInstance;
            }
            case 6: {
                // Double-checked locking: a volatile read first, then a recheck under the class
                // lock, so only one parser is created.
                MessageParser parser = ToggleFlag.parser;
                if (parser == null) {
                    Class<ToggleFlag> lock = ToggleFlag.class;
                    synchronized (lock) {
                        parser = ToggleFlag.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(ToggleFlag.defaultInstance);
                            ToggleFlag.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Codes with no case, such as 2, throw a NullPointerException.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(ToggleFlag.class, defaultInstance = new ToggleFlag());
    }
}
