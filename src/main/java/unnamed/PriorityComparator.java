package unnamed;

import java.util.Comparator;

/** Orders providers by the priority the accessor gives them, lowest first. */
public final class PriorityComparator implements Comparator {
    private final ProviderPriority priority;

    public PriorityComparator(ProviderPriority priority) {
        this.priority = priority;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(priority.priorityOf(first), priority.priorityOf(second));
    }
}
