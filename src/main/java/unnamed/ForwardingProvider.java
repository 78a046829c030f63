package unnamed;

/** The isolated graph's name for {@link DelegatingProvider}. */
public final class ForwardingProvider extends DelegatingProvider {
}
