package unnamed;

/**
 * One provider class for many bindings of four inputs; variant picks what get() builds. The
 * first commit names the product of none of its variants: each feeds only another binding whose
 * product is not named either, so every variant is still open.
 */
public final class FourDependencyFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;
    private final ProviderSource fourth;
    private final int variant;

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.variant = variant;
    }

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant, byte[] unused) {
        this(first, second, third, fourth, variant);
    }

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant, char[] unused) {
        this(first, second, third, fourth, variant);
    }

    public FourDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, int variant, short[] unused) {
        this(first, second, third, fourth, variant);
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding for variant " + variant);
    }
}
