/*
 * An extendable message type with one default instance; its dispatch method hands out that
 * instance, new instances, a ByteStringHolder builder, message info or a parser created on first
 * use, and it tracks an initialized byte.
 */
package unnamed;

/** The extendable message that CacheConfig extends; it declares no fields of its own. */
public final class ContainerMessage extends ExtendableMessage implements DynamicMessage {
    public static final ContainerMessage defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Starts at 2, a value no dispatch call stores; the default branch replaces it with 0 or 1.
     */
    private byte initialized = 2;

    private ContainerMessage() {
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0:
                return initialized;
            case 2:
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new ContainerMessage();
            case 4:
                return new ByteStringHolder();
            case 5:
                return defaultInstance;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ContainerMessage.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return result;
            // Reached by operation 2 and by any number outside 1–7: a null extraInfo stores 0, any
            // other value stores 1, and null is returned.
            default:
                initialized = (byte) (extraInfo == null ? 0 : 1);
                return null;
        }
    }

    static {
        // The final static field is assigned in this static block, which Java allows, and the same
        // instance is registered in that step.
        GeneratedMessage.registerDefaultInstance(ContainerMessage.class, defaultInstance = new ContainerMessage());
    }
}
