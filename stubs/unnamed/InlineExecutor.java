// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link DirectExecutor}. */
public final class InlineExecutor {
    public static final DirectExecutor INSTANCE = DirectExecutor.INSTANCE;

    private InlineExecutor() {
    }
}
