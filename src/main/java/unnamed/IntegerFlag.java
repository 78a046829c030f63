/*
 * Pairs an integer flag's lookup name with its fallback value; readers use defaultValue when the
 * flag is absent. equals and hashCode both use name and defaultValue, so equal flags hash alike. A
 * null name or default makes either method throw NullPointerException.
 */
package unnamed;

/** An integer type feature flag. */
public final class IntegerFlag extends CompatUtils {
  public String name;
  public Integer defaultValue;

  public IntegerFlag() {
    super(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof IntegerFlag) {
      IntegerFlag intFlag = (IntegerFlag) o;
      return name.equals(intFlag.getName()) && defaultValue.equals(intFlag.getDefaultValue());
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
    return "IntegerFlag{name=" + name + ", defaultValue=" + defaultValue + "}";
  }

  public final Object getDefaultValue() {
    return defaultValue;
  }

  public final String getName() {
    return name;
  }

  public IntegerFlag(String str, Integer integer) {
    this();
    name = str;
    defaultValue = integer;
  }
}
