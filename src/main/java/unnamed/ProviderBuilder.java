/*
 * Builds a ProviderHolder whose form depends on variant: 0 uses the two-argument constructor, any
 * other value the three-argument one with 1. build reads neither the component nor the views.
 */
package unnamed;

final class ProviderBuilder implements ViewComponentBuilder {
    private final int variant;
    private final Object component;
    private final Object views;

    public ProviderBuilder(Object obj, ComponentHolder componentHolder, int i) {
        this.variant = i;
        this.component = obj;
        this.views = componentHolder;
    }

    @Override
    public final fbx build() {
        if (this.variant != 0) {
            return new ProviderHolder(null, 1, null);
        }
        return new ProviderHolder(null, 0);
    }
}
