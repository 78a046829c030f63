/*
 * A message type recording a switch with counts, timestamps, a feature id list and several maps.
 * The map fields start on EmptyByteString.EMPTY, and the flags and sizes accessors swap that for a
 * writable copy before handing it out; dynamicMethod answers the esp base's numbered requests as
 * the other message types do.
 */
package unnamed;

public final class SwitchTimeEvent extends esp {
    public static final SwitchTimeEvent DEFAULT_INSTANCE = new SwitchTimeEvent();
    private static volatile MessageParser parser;
    public int bitField;
    public int bitField0_;
    public int switchState;
    public int count;
    public int attemptCount;
    public long timestamp;
    public long startTimestamp;
    public long startTimeMillis;
    public long switchStartMillis;
    public ProtoList featureIds = ProtoList.EMPTY;
    public ProtoMap flags = EmptyByteString.EMPTY;
    public ProtoMap flaggedFeatures = EmptyByteString.EMPTY;
    public ProtoMap groupStates = EmptyByteString.EMPTY;
    public ProtoMap states = EmptyByteString.EMPTY;
    public ProtoMap primaryValues = EmptyByteString.EMPTY;
    public eto secondaryValues = EmptyByteString.EMPTY;
    public ProtoMap sizes = EmptyByteString.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(SwitchTimeEvent.class, DEFAULT_INSTANCE);
    }

    private SwitchTimeEvent() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SwitchTimeEvent();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile parser once without the lock; only when it is still null does
                // a thread lock and check again, so one parser is built even under contention.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SwitchTimeEvent.class) {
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

    public final java.util.Map mutableFlagsMap() {
        // A map not marked mutable is swapped for its mutable copy on the first call; later calls
        // find the copy mutable and return that same map, so writes land in this message's own
        // map.
        if (!flags.mutable) {
            flags = flags.mutableCopy();
        }
        return flags;
    }

    public final java.util.Map mutableSizesMap() {
        // Same copy-on-first-call rule as flags, for the sizes map; the other maps have no such
        // accessor here.
        if (!sizes.mutable) {
            sizes = sizes.mutableCopy();
        }
        return sizes;
    }
}
