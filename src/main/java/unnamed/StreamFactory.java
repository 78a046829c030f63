package unnamed;

/** A transform that wraps the streams of a stored file; name() is the name it is known by. */
public interface StreamFactory {
    String name();
}
