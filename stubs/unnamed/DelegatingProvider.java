// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/**
 * Stands in for a provider that can only be built later, so that a cycle in the graph can be
 * closed: setDelegate gives it its target once.
 */
public class DelegatingProvider implements Provider {
    private ProviderSource delegate;

    @Override
    public final Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

    public static void setDelegate(DelegatingProvider target, ProviderSource delegate) {
        delegate.getClass();
        if (target.delegate != null) {
            throw new IllegalStateException();
        }
        target.delegate = delegate;
    }
}
