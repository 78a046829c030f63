/*
 * Pairs a long flag's lookup name with its fallback value; readers use defaultValue when the flag
 * is absent or unparseable. equals and hashCode both use name and defaultValue, so equal flags
 * hash alike. A null field makes either method throw NullPointerException.
 */
package unnamed;

/** A long type feature flag. */
public final class LongFlag extends CompatUtils {
  public String name;
  public Long defaultValue;

  public LongFlag() {
    super(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof LongFlag) {
      LongFlag longFlag = (LongFlag) o;
      return name.equals(longFlag.getName()) && defaultValue.equals(longFlag.getDefaultValue());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return (((name.hashCode() ^ 1000003) * 1000003)
        ^ defaultValue.hashCode());
  }

  @Override
  public final String toString() {
    return "LongFlag{name=" + name + ", defaultValue=" + defaultValue + "}";
  }

  public final Object getDefaultValue() {
    return defaultValue;
  }

  public final String getName() {
    return name;
  }

  public LongFlag(String str, Long l) {
    this();
    name = str;
    defaultValue = l;
  }
}
