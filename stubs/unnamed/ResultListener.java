// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link FutureCallback}. */
public interface ResultListener extends FutureCallback {
}
