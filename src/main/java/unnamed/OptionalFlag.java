package unnamed;

/** A flag holding a list of strings. */
public final class OptionalFlag {
    public final String name;
    public final dly defaultValue;

    public OptionalFlag(String name, dly defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
