package unnamed;

/** Another name of the byte string, the one its implementations extend; see ByteString. */
public abstract class ByteSequence extends erq {
    private static final long serialVersionUID = 1L;
}
