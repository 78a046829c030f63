/*
 * Pairs a flag's name with the string used as its default value; both are fixed at construction.
 */
package unnamed;

/** A flag holding a string. */
public final class StringFlag {
    public final String name;
    public final String defaultValue;

    public StringFlag(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
