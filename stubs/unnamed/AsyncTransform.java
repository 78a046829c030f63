// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link AsyncFunction}. */
public interface AsyncTransform extends AsyncFunction {
}
