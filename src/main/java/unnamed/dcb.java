package unnamed;

/** Built by ChainedTaskProvider kind 13 (which nothing builds); it holds what it is given. */
public final class dcb {
    public final foy registry;
    public final GroupList config;
    public final drr2 helper;

    public dcb(foy registry, GroupList config, drr2 helper) {
        this.registry = registry;
        this.config = config;
        this.helper = helper;
    }
}
