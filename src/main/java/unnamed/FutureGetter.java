package unnamed;

/** Another name of {@link FutureUtil}. */
public final class FutureGetter extends FutureUtil {
    private FutureGetter() {
    }
}
