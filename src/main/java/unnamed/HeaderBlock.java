package unnamed;

/** The headers a stream receives before its messages. */
public final class HeaderBlock {
}
