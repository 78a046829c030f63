package unnamed;

/** Another name of the message builder, created by some message classes; see GeneratedBuilder. */
public class ByteStringHolder extends MessageBuilder {
    public ByteStringHolder(Object... unused) {
    }


    // The content list of a request message.
    public final <B extends GeneratedBuilder> B addContainer(Object container) {
        return addTo("tags", container);
    }

    public final <B extends GeneratedBuilder> B addPart(Object part) {
        return addTo("tags", part);
    }

    public final <B extends GeneratedBuilder> B addAllParts(Iterable<?> parts) {
        return addAllTo("tags", parts);
    }
}
