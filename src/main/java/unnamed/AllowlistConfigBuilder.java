package unnamed;

/** Another name of the message builder, created by most message classes; see GeneratedBuilder. */
public class AllowlistConfigBuilder extends ByteStringHolder {
    public AllowlistConfigBuilder(Object... unused) {
    }
}
