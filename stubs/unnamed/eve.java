// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Other names of the MessageType values. */
public final class eve {
    public static final MessageType STRING = MessageType.STRING;
    public static final MessageType MESSAGE = MessageType.MESSAGE;

    private eve() {
    }
}
