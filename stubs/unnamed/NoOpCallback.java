// Stand-in for the bundled futures library.
package unnamed;

/** A callback that ignores the outcome. */
public final class NoOpCallback implements FutureCallback {
    public static final NoOpCallback a = new NoOpCallback();

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
