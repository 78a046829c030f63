// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the default instance parser; see DefaultInstanceParser. */
public final class esl extends DefaultInstanceParser {
    public esl(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
