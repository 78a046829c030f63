// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Another name of the message builder, created by some message classes; see GeneratedBuilder. */
public class DynamicMessageBuilder extends AllowlistConfigBuilder {
    public DynamicMessageBuilder(Object... unused) {
    }
}
