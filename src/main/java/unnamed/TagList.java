/*
 * Message with one private byte-string field whose message info uses the Uint64FloatFieldInfo
 * descriptor. Dispatch returns a constant initialised flag, that info, a new instance, a builder,
 * the default, or a parser created on first demand and then reused.
 */
package unnamed;

public final class TagList extends GeneratedMessage implements DynamicMessage {
    public static final TagList defaultInstance;
    private static volatile MessageParser parser;
    private EmptyByteString tags;

    private TagList() {
        // Starts as the shared EmptyByteString.empty, so the field is never null on a new
        // instance.
        this.tags = EmptyByteString.empty;
        SharedRegistry registry = SharedRegistry.instance;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Reading Uint64FloatFieldInfo.info runs that holder's static block before the
                // descriptor is placed in the array.
                final Object[] p = {"", Uint64FloatFieldInfo.info};
                return new RawMessageInfo(TagList.defaultInstance, "", p);
            }
            case 3: {
                return new TagList();
            }
            case 4: {
                return new AllowlistConfigBuilder((short[])null, (byte[])null);
            }
            case 5: {
                return TagList.defaultInstance;
            }
            case 6: {
                // Double-checked locking with a volatile field publishes a single parser to all
                // threads.
                MessageParser parser = TagList.parser;
                if (parser == null) {
                    Class<TagList> lock = TagList.class;
                    synchronized (lock) {
                        parser = TagList.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(TagList.defaultInstance);
                            TagList.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // A NullPointerException is thrown for codes without a case, including 2.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(TagList.class, defaultInstance = new TagList());
    }
}
