package unnamed;

/**
 * An update of a state kept in a TimeSource. Kind 3 counts one more failed base model switch
 * attempt. Kind 4 marks the next build of the data state ready for update: the state takes the
 * version of the next build's first group, which is what the data update compares at the next
 * start.
 */
public final class StateUpdateTask implements Transform {
    private final int kind;

    public StateUpdateTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        GeneratedBuilder builder = ((ProtoMessage) input).toBuilder();
        if (kind == 3) {
            ((SwitchTimeEvent) builder.instance).attemptCount++;
        } else {
            ModelConfig state = (ModelConfig) builder.instance;
            FileGroupKey next = ((GroupEntry) state.next.entries.get(0)).key;
            state.version = (next == null ? FileGroupKey.DEFAULT : next).version;
        }
        return builder.build();
    }
}
