package unnamed;

/** The run did its work. */
public final class SuccessResult extends ProcessOptions {
}
