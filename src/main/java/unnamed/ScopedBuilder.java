/*
 * Collects two values through setFragment and setView, then builds a fragment-level component
 * chosen by variant: variant 0 gives a SettingsFragmentInjector tied to the component, any other
 * value an EmptyModule. Both setters return this, so calls can be chained before build.
 */
package unnamed;

final class ScopedBuilder implements FragmentComponentBuilder {
    private fbx config;
    private final int variant;
    private final Object component;
    private final Object owner;
    private final Object parent;
    private ag scope;

    public ScopedBuilder(Object obj, ComponentHolder componentHolder, Object obj2, int i) {
        this.variant = i;
        this.component = obj;
        this.owner = componentHolder;
        this.parent = obj2;
    }

    @Override
    public final FragmentComponentMarker build() {
        if (this.variant == 0) {
            // Both setFragment() and setView() must be called before build(). Only the variant 0 result receives the
            // component, and owner and parent are never used.
            MddUtil.checkFieldSet(this.scope, ag.class);
            MddUtil.checkFieldSet(this.config, fbx.class);
            return new SettingsFragmentInjector((AiCoreInjector) this.component);
        }
        // Other variants run the same two checks, in the same order, before building.
        MddUtil.checkFieldSet(this.scope, ag.class);
        MddUtil.checkFieldSet(this.config, fbx.class);
        return new EmptyModule((byte[]) null);
    }

    @Override
    public final FragmentComponentBuilder setFragment(ag handle) {
        int i = this.variant;
        // Calling a setter again replaces the earlier value.
        this.scope = handle;
        return this;
    }

    @Override
    public final FragmentComponentBuilder setView(fbx value) {
        int i = this.variant;
        this.config = value;
        return this;
    }
}
