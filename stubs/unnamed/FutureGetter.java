// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link FutureUtil}. */
public final class FutureGetter extends FutureUtil {
    private FutureGetter() {
    }
}
