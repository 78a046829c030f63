package unnamed;

/** The uri scheme handlers by scheme, as LazyModuleProvider kind 4 collects them in handlers.a. */
public final class cvi {
    public final cyi handlers;

    public cvi(cyi handlers) {
        this.handlers = handlers;
    }
}
