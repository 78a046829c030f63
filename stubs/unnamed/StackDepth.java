// Stand-in for the bundled logging library.
package unnamed;

/** How many frames of the caller's stack a log statement attaches. */
public enum StackDepth {
    MEDIUM(20);

    public final int maxDepth;

    StackDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }
}
