// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the message parser; see MessageParser. */
public interface EventAnnotation extends eua {
}
