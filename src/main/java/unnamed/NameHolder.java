/*
 * Message with a single string name whose dispatch method maps request codes to a constant
 * initialised flag, message info, instances, a builder, the default, or a lazily built parser. All
 * instances come from the private constructor, the first being the registered default.
 */
package unnamed;

public final class NameHolder extends GeneratedMessage implements DynamicMessage {
    public static final NameHolder defaultInstance;
    private static volatile MessageParser parser;
    private int bits;
    public String name;

    private NameHolder() {
        // The name starts as an empty string rather than null.
        this.name = "";
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(NameHolder.defaultInstance, "", p);
            }
            case 3: {
                return new NameHolder();
            }
            case 4: {
                // The null casts pick an AllowlistConfigBuilder overload; the object is returned
                // as is for code 5.
                return new AllowlistConfigBuilder((int[])null, (byte[])null);
            }
            case 5: {
                return NameHolder.defaultInstance;
            }
            case 6: {
                // Without the volatile field and the recheck under the lock, two threads could
                // each build and publish their own parser.
                MessageParser parser = NameHolder.parser;
                if (parser == null) {
                    Class<NameHolder> lock = NameHolder.class;
                    synchronized (lock) {
                        parser = NameHolder.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(NameHolder.defaultInstance);
                            NameHolder.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // throw null produces a NullPointerException for codes without a case.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(NameHolder.class, defaultInstance = new NameHolder());
    }
}
