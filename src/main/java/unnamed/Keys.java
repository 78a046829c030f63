package unnamed;

/** Key constants of the feature configs. */
public final class Keys {
    public static final String value = "";

    private Keys() {
    }
}
