package unnamed;

/**
 * What a ComponentLookup of an activity component depends on (MultiProvider kind 12): the activity
 * and its optional binding, which both graphs leave absent (null).
 */
public final class ComponentLookupDependency {
    public final Object activity;
    public final Object binding;

    public ComponentLookupDependency(Object activity, Object binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
