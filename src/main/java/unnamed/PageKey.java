/*
 * Message with an int page id and an untyped value field. Dispatch returns a constant initialised
 * flag, message info that includes MessageFieldNames.pageKeyField, new instances, a builder, the
 * shared default and a parser. The parser is created once on first request.
 */
package unnamed;

public final class PageKey extends GeneratedMessage implements DynamicMessage {
    public static final PageKey defaultInstance;
    private static volatile MessageParser parser;
    public int pageId;
    /**
     * Left null by the constructor; the Object type lets it hold a value of any class.
     */
    public Object value;

    private PageKey() {
        // Same as the int default; written out, but it changes nothing.
        this.pageId = 0;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", "", MessageFieldNames.pageKeyField};
                return new RawMessageInfo(PageKey.defaultInstance, "", p);
            }
            case 3: {
                return new PageKey();
            }
            case 4: {
                // Casting null selects the constructor overload; dispatchType 5 maps to this case.
                return new AllowlistConfigBuilder((short[][][])null, (byte[])null);
            }
            case 5: {
                return PageKey.defaultInstance;
            }
            case 6: {
                // The recheck inside the synchronized block means that only the first of several
                // racing callers assigns the shared parser.
                MessageParser parser = PageKey.parser;
                if (parser == null) {
                    Class<PageKey> lock = PageKey.class;
                    synchronized (lock) {
                        parser = PageKey.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(PageKey.defaultInstance);
                            PageKey.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // dispatchType 2 or any unlisted code throws a NullPointerException here.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(PageKey.class, defaultInstance = new PageKey());
    }
}
