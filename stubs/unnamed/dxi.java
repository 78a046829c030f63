// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link DirectExecutor}. */
public final class dxi {
    public static final DirectExecutor INSTANCE = DirectExecutor.INSTANCE;

    private dxi() {
    }
}
