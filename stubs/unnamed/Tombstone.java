// Stand-in for the bundled view compat helpers.
package unnamed;

/** Marks a slot of a {@link ViewKeyList} as removed until the list compacts. */
final class Tombstone {
    static final Object VALUE = new Object();

    private Tombstone() {
    }
}
