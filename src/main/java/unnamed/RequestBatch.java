/*
 * Extendable message with a header, a private trailer, a count and a list of items. Dispatch
 * answers case 0 from the per-instance initialised byte, and the default branch rewrites that
 * byte. The other cases give message info, a new instance, a builder, the default and a parser
 * built once under a lock.
 */
package unnamed;

public final class RequestBatch extends ExtendableMessage implements DynamicMessage {
    public static final RequestBatch defaultInstance;
    private static volatile MessageParser parser;
    private byte initialized;
    public ItemList header;
    private ConfigBlock trailer;
    public int count;
    public ProtoList items;

    private RequestBatch() {
        this.initialized = 2;
        // The items list starts as the shared EmptyLists.empty rather than null.
        this.items = EmptyLists.empty;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                // Returns 2 until the default branch has run, then 0 or 1.
                return this.initialized;
            }
            case 2: {
                final Object[] p4 = {"", "", "", ""};
                return new RawMessageInfo(RequestBatch.defaultInstance, "", p4);
            }
            case 3: {
                return new RequestBatch();
            }
            case 4: {
                // The null cast only chooses the ByteStringHolder constructor overload.
                return new ByteStringHolder((short[][])null);
            }
            case 5: {
                return RequestBatch.defaultInstance;
            }
            case 6: {
                // Double-checked locking on the volatile parser field avoids taking the lock after
                // the first creation.
                MessageParser parser = RequestBatch.parser;
                if (parser == null) {
                    Class<RequestBatch> lock = RequestBatch.class;
                    synchronized (lock) {
                        parser = RequestBatch.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(RequestBatch.defaultInstance);
                            RequestBatch.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Every code without a case lands here: extraInfo null stores 0, any other value
                // stores 1, and the method returns null.
                this.initialized = (byte)((extraInfo == null) ? 0 : 1);
                return null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(RequestBatch.class, defaultInstance = new RequestBatch());
    }
}
