package unnamed;

/** Where a client's data-release build id is set: a flag name in a DeviceConfig namespace. */
public final class BuildIdFlagEntry {
    public final ModuleKind module;
    public final String flagName;

    public BuildIdFlagEntry(ModuleKind module, String flagName) {
        this.module = module;
        this.flagName = flagName;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof BuildIdFlagEntry && module == ((BuildIdFlagEntry) o).module
                && flagName.equals(((BuildIdFlagEntry) o).flagName);
    }

    @Override
    public final int hashCode() {
        return module.hashCode() * 31 + flagName.hashCode();
    }

    @Override
    public final String toString() {
        return module.namespace + "/" + flagName;
    }
}
