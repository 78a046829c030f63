package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class MessageStubShort extends ExtensionHolder {
    // The content list of a request message.
    public final <B extends GeneratedBuilder> B addContent(GeneratedBuilder content) {
        return addTo("tags", content.build());
    }
}
