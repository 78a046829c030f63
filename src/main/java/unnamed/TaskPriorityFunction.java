/*
 * Maps an object to an int in a way chosen by a kind fixed at construction: kind 0 reads a
 * TaskPriority's priority field, and any other kind unboxes an Integer.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class TaskPriorityFunction implements ToIntFunction {
    private final int kind;

    public TaskPriorityFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        int i = this.kind;
        int priority;
        // Kinds 1 and above give the same result, e.g. 7 for Integer 7, and a null Integer throws
        // NullPointerException on unboxing.
        switch (i) {
            case 0:
                priority = ((TaskPriority) obj).priority;
                return priority;
            case 1:
                return ((Integer) obj).intValue();
            default:
                return ((Integer) obj).intValue();
        }
    }
}
