// Stand-in for the bundled base utilities.
package unnamed;

/** Builds a toString of the form name{key=value, key=value}. */
final class ToStringFormatter {
    private final StringBuilder text;
    private String separator = "";

    ToStringFormatter(String name) {
        this.text = new StringBuilder(name).append('{');
    }

    ToStringFormatter add(String key, Object value) {
        text.append(separator).append(key).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
