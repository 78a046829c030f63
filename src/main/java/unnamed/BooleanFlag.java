/*
 * Pairs a boolean flag's lookup name with its fallback value; readers use the name to find the raw
 * value and use defaultValue when it is absent. equals and hashCode both use name and
 * defaultValue, so equal flags hash alike. A null name or default makes either method throw
 * NullPointerException.
 */
package unnamed;

/** A boolean type feature flag. */
public final class BooleanFlag extends CompatUtils {
  public String name;
  public Boolean defaultValue;

  public BooleanFlag() {
    super(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof BooleanFlag) {
      BooleanFlag booleanFlag = (BooleanFlag) o;
      return name.equals(booleanFlag.getName()) && defaultValue.equals(booleanFlag.getDefaultValue());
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
    return "BooleanFlag{name=" + name + ", defaultValue=" + defaultValue + "}";
  }

  public final Object getDefaultValue() {
    return defaultValue;
  }

  public final String getName() {
    return name;
  }

  public BooleanFlag(String str, Boolean bool) {
    this();
    name = str;
    defaultValue = bool;
  }
}
