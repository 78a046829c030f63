// Stand-in for the bundled base utilities.
package unnamed;

public final class HashSeeds {
    /** The seed of seeded hashes; the digest hashes take none. */
    public static final int DEFAULT_SEED = 0;

    private HashSeeds() {
    }
}
