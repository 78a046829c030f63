// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Parses into new instances of the type of a default instance (also named esl). */
public class DefaultInstanceParser implements EventAnnotation {
    private final ProtoMessage defaultInstance;

    public DefaultInstanceParser(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, Object registry) throws eta {
        return ProtoMessage.parsePartialFrom(defaultInstance, input, registry);
    }
}
