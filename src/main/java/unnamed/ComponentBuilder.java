package unnamed;

final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder scope;
    private final int variant;
    private final Object component;

    public ComponentBuilder(Object obj, int i) {
        this.variant = i;
        this.component = obj;
    }

    @Override
    public final ActivityRetainedComponent build() {
        if (this.variant != 0) {
            // savedStateHandleHolder must be set first or this fails. The holder itself is not
            // passed on.
            MddUtil.checkFieldSet(this.scope, SavedStateHandleHolder.class);
            return new ComponentHolder((SecondaryInjector) this.component, 1);
        }
        MddUtil.checkFieldSet(this.scope, SavedStateHandleHolder.class);
        return new ComponentHolder((AiCoreInjector) this.component, 0);
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        int i = this.variant;
        this.scope = savedStateHandleHolder;
        return this;
    }
}
