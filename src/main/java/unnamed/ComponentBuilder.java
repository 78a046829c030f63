/*
 * Builds a ComponentHolder for one of two component types, chosen by variant. setModule must be
 * called before build, which passes the stored BufferPool to MddUtil.checkFieldSet but not to the
 * holder; variant 0 casts the component to AiCoreInjector, any other value to AppComponentImpl.
 */
package unnamed;

final class ComponentBuilder implements ViewModelComponentBuilder {
    private BufferPool scope;
    private final int variant;
    private final Object component;

    public ComponentBuilder(Object obj, int i) {
        this.variant = i;
        this.component = obj;
    }

    @Override
    public final fbv build() {
        if (this.variant != 0) {
            MddUtil.checkFieldSet(this.scope, BufferPool.class);
            return new ComponentHolder((AppComponentImpl) this.component, 1);
        }
        MddUtil.checkFieldSet(this.scope, BufferPool.class);
        return new ComponentHolder((AiCoreInjector) this.component, 0);
    }

    @Override
    public final ViewModelComponentBuilder setModule(BufferPool savedStateHandleHolder) {
        int i = this.variant;
        this.scope = savedStateHandleHolder;
        return this;
    }
}
