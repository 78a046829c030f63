/*
 * Message type with string, list, int and boolean fields. Its single dispatch method answers
 * framework requests by code: an initialised flag, message info, a new instance, a builder, the
 * shared default or a parser built once. The static block creates and registers the default
 * instance, then defines an extension that attaches this type to ContainerMessage.
 */
package unnamed;

public final class CacheConfig extends GeneratedMessage implements DynamicMessage {
    public static final CacheConfig defaultInstance;
    private static volatile MessageParser parser;
    public static final ExtensionField descriptor;
    public String name;
    public ProtoList options;
    public int count;
    public String title;
    public String path;
    public boolean enabled;

    private CacheConfig() {
        this.name = "";
        // Starts from the shared EmptyLists.empty list rather than null, so a fresh instance
        // always has a list to read.
        this.options = EmptyLists.empty;
        this.title = "";
        this.path = "";
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        // Codes are shifted down by one: dispatchType 7 reaches case 6 and returns the parser,
        // while dispatchType 2 reaches case 1, which has no label and falls to default.
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", "", "", FieldInfo.class, "", "", ""};
                return new RawMessageInfo(CacheConfig.defaultInstance, "", p);
            }
            case 3: {
                return new CacheConfig();
            }
            case 4: {
                return new AllowlistConfigBuilder((short[][])null, (byte[])null);
            }
            case 5: {
                return CacheConfig.defaultInstance;
            }
            case 6: {
                // Double-checked locking: the volatile field is read without a lock, then checked
                // again under the class lock, so concurrent first calls create only one parser.
                MessageParser parser = CacheConfig.parser;
                if (parser == null) {
                    Class<CacheConfig> lock = CacheConfig.class;
                    synchronized (lock) {
                        parser = CacheConfig.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(CacheConfig.defaultInstance);
                            CacheConfig.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Throwing null raises a NullPointerException for any code without its own case.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(CacheConfig.class, defaultInstance = new CacheConfig());
        // Must run after the line above: if read earlier, the qualified
        // CacheConfig.defaultInstance would still be null.
        descriptor = GeneratedMessage.newSingularExtension(ContainerMessage.defaultInstance, CacheConfig.defaultInstance, CacheConfig.defaultInstance, 420374974, MessageType.MESSAGE, CacheConfig.class);
    }
}
