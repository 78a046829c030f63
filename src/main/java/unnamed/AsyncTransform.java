package unnamed;

/** Another name of {@link AsyncFunction}. */
public interface AsyncTransform extends AsyncFunction {
}
