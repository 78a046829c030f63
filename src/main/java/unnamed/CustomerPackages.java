/*
 * A message type holding a list of CustomerPackage entries; dynamicMethod serves its default
 * instance, fresh instances, builders, message info that names CustomerPackage as a type, and a
 * shared parser built on first request.
 */
package unnamed;

/** The customer packages flag: which callers get which safety variant, each a CustomerPackage. */
public final class CustomerPackages extends esp {
    public static final CustomerPackages DEFAULT_INSTANCE = new CustomerPackages();
    /**
     * The same object as DEFAULT_INSTANCE, kept under a second name.
     */
    public static final CustomerPackages DEFAULT = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Starts as the shared ProtoList.EMPTY, so an instance with no entries holds no list of its
     * own.
     */
    public ProtoList entries = ProtoList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(CustomerPackages.class, DEFAULT_INSTANCE);
    }

    private CustomerPackages() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", CustomerPackage.class});
            case 3:
                return new CustomerPackages();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once into a local so the common path costs one volatile read; only a null
                // value leads to the locked second check that creates the parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (CustomerPackages.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
