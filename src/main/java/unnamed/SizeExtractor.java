/*
 * Extracts a long from one object according to the variant. Variants 0 and 2 resolve a DataFile's
 * overridden value, 1 unboxes a Long, 3 takes a FileEntry's size and any other variant reads a
 * TaskPriority's sequence number.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class SizeExtractor implements ToLongFunction {
    private final int variant;

    public SizeExtractor(int variant) {
        this.variant = variant;
    }

    @Override
    public final long applyAsLong(Object obj) {
        switch (this.variant) {
            case 0:
                return BaseModelSwitchState.resolveOverriddenValue((DataFile) obj);
            case 1:
                return (Long) obj;
            case 2:
                return BaseModelSwitchState.resolveOverriddenValue((DataFile) obj);
            case 3:
                return GroupNameConstants.sizeOf((FileEntry) obj);
            default:
                return ((TaskPriority) obj).sequenceNumber;
        }
    }
}
