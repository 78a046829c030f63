/*
 * Exposes the activity component builder, which ActivityComponentManager fetches through
 * FutureCombiner.lookup.
 */
package unnamed;

public interface ActivityComponentEntryPoint {
    ActivityComponentBuilder getActivityComponentBuilder();
}
