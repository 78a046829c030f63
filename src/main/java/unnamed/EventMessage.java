/*
 * Message type that carries per-event log sections alongside a mode, an untyped payload, an anchor
 * interval and a bit field. markChanged is the only code here that sets the private changed flag,
 * and it also sets bit 0 of bitField. dynamicMethod shifts the operation code down by one and
 * returns the fixed initialization byte, the schema info, a new instance or a builder. It can also
 * return the default instance or a lazily created shared parser.
 */
package unnamed;

public final class EventMessage
        extends GeneratedMessage
        implements DynamicMethodProvider {

    private static volatile MessageParser PARSER;

    /**
     * The field initializer runs before the static block, so registerDefaultInstance sees a
     * non-null instance.
     */
    public static final EventMessage defaultInstance = new EventMessage();

    public int mode = 0;

    public int bitField;

    public Object payload;

    public Interval anchor;

    private boolean changed;

    // The download log's event data, read by MddUtil.logEvent.
    public long samplingInterval;
    public FileMessage fileGroup;
    public DownloadResultLog downloadResult;
    public GroupStatusLog fileGroupStatus;
    public LatencyLog downloadLatency;
    public ImportLog importResult;
    public TaskLog periodicTask;
    public ClientInfoLog clientInfo;
    public StorageStatsLog storageStats;
    public NetworkStatsLog networkStats;
    public SampleLog stableSample;
    public ApiResultLog apiCall;

    static {
        GeneratedMessage.registerDefaultInstance(EventMessage.class, defaultInstance);
    }

    private EventMessage() {
    }

    /**
     * Static, so it takes its target explicitly. OR-ing in 1 keeps the other bits: for example,
     * bitField 4 becomes 5, and repeat calls change nothing further.
     */
    public static void markChanged(EventMessage _this) {
        _this.changed = true;
        _this.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int operation, Object operand) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        Anchor.class,
                        IntStringMessage.class,
                        Pairing.class,
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new EventMessage();
            case 4:
                // The short[][] cast chooses which AllowlistConfigBuilder constructor overload
                // runs.
                return new AllowlistConfigBuilder((short[][]) null, (byte[]) null, (byte[]) null, (byte[]) null, (byte[]) null);
            case 5:
                return defaultInstance;
            case 6:
                // Read once without locking, then re-read under the class lock, so racing first
                // calls share a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EventMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
    }
}
