package unnamed;

import java.util.Random;

/** Assigns usage cohorts at random and stamps them with the time of assignment. */
public final class UsageTracker {
    public static final int unset = 0;
    public final Random random;
    public final TimeProvider clock;

    public UsageTracker(Random random, TimeProvider clock) {
        this.random = random;
        this.clock = clock;
    }
}
