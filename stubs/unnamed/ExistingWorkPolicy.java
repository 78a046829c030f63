// Stand-in for the bundled work scheduler.
package unnamed;

/** What enqueuing unique work does while unfinished work of the same name exists. */
public enum ExistingWorkPolicy {
    /** Cancels the unfinished work and enqueues the new request. */
    REPLACE,
    /** Keeps the unfinished work and drops the new request. */
    a;

    /** Some callers pass the policy as an int: its ordinal plus one, so 0 stands for none. */
    static ExistingWorkPolicy of(int policy) {
        return values()[policy - 1];
    }
}
