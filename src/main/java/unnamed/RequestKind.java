/*
 * Maps four request kinds to the numbers 0 to 3 and back.
 */
package unnamed;

/** Kind of a request. */
public enum RequestKind implements NumberedEnum {
  REQUEST_KIND_UNSPECIFIED(0),
  REQUEST_KIND_INTERACTIVE(1),
  REQUEST_KIND_NON_INTERACTIVE(2),
  REQUEST_KIND_OPPORTUNISTIC(3);

  public final int number;

  private RequestKind(int value) {
    number = value;
  }

  public static RequestKind forNumber(int value) {
    switch (value) {
      case 0:
        return REQUEST_KIND_UNSPECIFIED;
      case 1:
        return REQUEST_KIND_INTERACTIVE;
      case 2:
        return REQUEST_KIND_NON_INTERACTIVE;
      case 3:
        return REQUEST_KIND_OPPORTUNISTIC;
      default:
        // Any number outside 0 to 3, such as 4 or -1, gives null, so callers must check the
        // result.
        return null;
    }
  }

  @Override
  public final int getNumber() {
    return number;
  }

  @Override
  public final String toString() {
    // Prints the number, not the constant name: REQUEST_KIND_OPPORTUNISTIC prints "3", while
    // name() still gives the name.
    return Integer.toString(number);
  }
}
