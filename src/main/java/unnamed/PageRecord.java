/*
 * Extendable message with owner and lease sub-messages, page counters and a private LabelPair.
 * StatusFlag's static block names this type's default instance as the one it extends. Dispatch
 * keeps a per-instance initialised byte: case 0 reads it and the default branch writes it. The
 * remaining cases supply message info, instances, a builder, the default and a cached parser.
 */
package unnamed;

public final class PageRecord extends ExtendableMessage implements DynamicMessage {
    public static final PageRecord defaultInstance;
    private static volatile MessageParser parser;
    private byte initialized;
    public ProbeRequest owner;
    public ResetRequest lease;
    public int total;
    public int pageNumber;
    public int pageSize;
    private LabelPair labels;

    private PageRecord() {
        // Set to 2, which the default branch never stores, so a fresh instance reports 2 until
        // that branch runs.
        this.initialized = 2;
        int constant = SharedConstants.value;
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return this.initialized;
            }
            case 2: {
                // MessageFieldNames.pageRecordField travels in the array next to the string
                // entries.
                final Object[] p6 = {"", "", "", MessageFieldNames.pageRecordField, "", "", ""};
                return new RawMessageInfo(PageRecord.defaultInstance, "", p6);
            }
            case 3: {
                return new PageRecord();
            }
            case 4: {
                return new ByteStringHolder((byte[][])null);
            }
            case 5: {
                return PageRecord.defaultInstance;
            }
            case 6: {
                // The volatile field plus the locked recheck give every caller the same parser
                // instance.
                MessageParser parser = PageRecord.parser;
                if (parser == null) {
                    Class<PageRecord> lock = PageRecord.class;
                    synchronized (lock) {
                        parser = PageRecord.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(PageRecord.defaultInstance);
                            PageRecord.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Worked case: dispatchType 2 reaches default; with extraInfo non-null the byte
                // becomes 1, with null it becomes 0, and null is returned.
                this.initialized = (byte)((extraInfo == null) ? 0 : 1);
                return null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(PageRecord.class, defaultInstance = new PageRecord());
    }
}
