package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class crl extends Builder {
    // The content list of a request message.
    public final <B extends GeneratedBuilder> B c(Object content) {
        return addTo("tags", content);
    }

    public final <B extends GeneratedBuilder> B d(GeneratedBuilder content) {
        return addTo("tags", content.build());
    }
}
