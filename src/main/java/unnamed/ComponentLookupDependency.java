package unnamed;

/** What a ComponentLookup of an activity component depends on (MultiProvider kind 12). */
public interface ComponentLookupDependency {
}
