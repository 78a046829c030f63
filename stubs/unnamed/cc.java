// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** What an effect does to its fragment's view: a none, b adding, c removing. */
final class cc {
    static final int a = 1;
    static final int b = 2;
    static final int c = 3;

    private cc() {
    }
}
