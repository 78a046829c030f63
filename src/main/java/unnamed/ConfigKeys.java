package unnamed;

/** Holds the unset value of the config map's enum fields. */
public final class ConfigKeys {
    public static final int unset = 0;

    private ConfigKeys() {
    }
}
