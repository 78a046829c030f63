package unnamed;

/** The policy every ConfigSyncer is built with. */
public final class Policies {
    public static final Policies DEFAULT = new Policies();

    private Policies() {
    }
}
