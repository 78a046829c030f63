/*
 * Holds an owner component, a scoped provider over ObjectCache.cache and a kind that selects
 * builder variant 1 for an AppComponentImpl owner or 0 for an AiCoreInjector owner. Both builder
 * getters pass owner and self through unchanged. The single-argument constructor leaves them null.
 */
package unnamed;

public final class ComponentHolder implements ActivityComponent, ActivityComponentEntryPoint, SingletonComponentEntryPoint, ComponentSupplier, ComponentMarker
{
    private int kind;
    private Object self;
    private Object owner;
    DescriptorHolder provider;

    @Override
    public final ActivityComponentBuilder getActivityComponentBuilder() {
        // Example: a holder made from an AppComponentImpl has kind 1 and yields
        // ActivityScopedBuilder(owner, self, 1).
        if (kind != 0)
            return new ActivityScopedBuilder(owner, (ComponentHolder) self, 1);
        else
            return new ActivityScopedBuilder(owner, (ComponentHolder) self, 0);
    }

    @Override
    public final ViewComponentBuilder createFragmentComponent() {

        if (kind != 0) {
            return new ProviderBuilder(owner, (ComponentHolder) self, 1);
        } else {
            return new ProviderBuilder(owner, (ComponentHolder) self, 0);

        }
    }

    /**
     * Both branches call get on the same provider, so kind does not change the result.
     */
    @Override
    public final MessageDescriptor getSingletonComponent() {
        int kind = this.kind;
        var provider = this.provider;
        if (kind != 0)
            return (MessageDescriptor) provider.get();
        else
            return (MessageDescriptor) provider.get();
    }

    /**
     * Sets only kind; self, owner and provider stay null, so getSingletonComponent then throws
     * NullPointerException.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
    }

    public ComponentHolder(AppComponentImpl owner, int kind)
    {
        // The kind argument is ignored and kind is always 1 for this owner type.
        this(1);
        this.self = this;
        this.owner = owner;
        this.provider = ScopedProviders.scoped(ObjectCache.cache);
    }

    public ComponentHolder(AiCoreInjector owner, int kind)
    {
        // Here too the kind argument is ignored, and kind is always 0.
        this(0);
        this.self = this;
        this.owner = owner;
        this.provider = ScopedProviders.scoped(ObjectCache.cache);
    }
}
