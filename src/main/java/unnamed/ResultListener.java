package unnamed;

/** Another name of {@link FutureCallback}. */
public interface ResultListener extends FutureCallback {
}
