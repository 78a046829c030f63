package unnamed;

/** Another name of the message builder, created by some message classes; see GeneratedBuilder. */
public class ByteStringHolder extends MessageBuilder {
    public ByteStringHolder(Object... unused) {
    }
}
