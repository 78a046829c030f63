package unnamed;

final class ScopedBuilder implements fcc {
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
    public final fbw a() {
        if (this.variant == 0) {
            // Both b() and c() must be called before a(). Only the variant 0 result receives the
            // component, and owner and parent are never used.
            MddUtil.checkFieldSet(this.scope, ag.class);
            MddUtil.checkFieldSet(this.config, fbx.class);
            return new SettingsFragmentInjector((AiCoreInjector) this.component);
        }
        MddUtil.checkFieldSet(this.scope, ag.class);
        MddUtil.checkFieldSet(this.config, fbx.class);
        return new EmptyModule((byte[]) null);
    }

    @Override
    public final fcc b(ag handle) {
        int i = this.variant;
        this.scope = handle;
        return this;
    }

    @Override
    public final fcc c(fbx value) {
        int i = this.variant;
        this.config = value;
        return this;
    }
}
