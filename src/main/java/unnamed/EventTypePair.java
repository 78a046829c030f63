/*
 * Pairs the event type that opens a span with the one that closes it, with value equality over
 * both so pairs can key hash maps such as the trace name table and the open-slice counts.
 */
package unnamed;

public final class EventTypePair {
    public InferenceEventType startEventType;
    public InferenceEventType endEventType;

    /**
     * Leaves both fields null; equals, hashCode and toString dereference them, so they need both
     * fields set, as the two-argument constructor ensures.
     */
    public EventTypePair() {}

    public final InferenceEventType getEndEventType() {
        return endEventType;
    }

    public final InferenceEventType getStartEventType() {
        return startEventType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventTypePair) {
            EventTypePair other = (EventTypePair) o;
            if (startEventType.equals(other.getStartEventType()) && endEventType.equals(other.getEndEventType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds before ^, so the result is end.hashCode() ^ ((start.hashCode() ^
        // 0xf4243) * 1000003), and 0xf4243 equals 1000003.
        int hash = startEventType.hashCode() ^ 0xf4243;
        return endEventType.hashCode() ^ hash * 1000003;
    }

    @Override
    public final String toString() {
        return "EventTypePair{startEventType=" + startEventType.toString() + ", endEventType=" + endEventType.toString() + "}";
    }

    /**
     * Rejects a null argument with a NullPointerException naming it; start is assigned before end
     * is checked.
     */
    public EventTypePair(InferenceEventType startEventType, InferenceEventType endEventType) {
        this();
        if (startEventType == null) {
            throw new NullPointerException("Null startEventType");
        }
        this.startEventType = startEventType;
        if (endEventType == null) {
            throw new NullPointerException("Null endEventType");
        }
        this.endEventType = endEventType;
    }
}
