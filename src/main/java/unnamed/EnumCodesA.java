/*
 * Represents an enumeration as int constants 1 to 7, with 1 as UNKNOWN and 0 rejected. A value's
 * number is its code minus 2.
 */
package unnamed;

/** 列挙値を int 定数で表現する（先頭0値をないものとして扱う） */
public final class EnumCodesA {

  public static final int TWO = 2;

  public static final int THREE = 3;

  public static final int FOUR = 4;

  public static final int FIVE = 5;

  public static final int SIX = 6;

  public static final int SEVEN = 7;

  public static final int UNKNOWN = 1;

  public static int requireNonZero(int value) {
    if (value == 0) {
      throw new NullPointerException();
    }
    return value;
  }

  public static int getNumber(int value) {
    // Zero throws NullPointerException and UNKNOWN (1) throws IllegalArgumentException; otherwise,
    // for example, FOUR (4) gives 2.
    if (requireNonZero(value) == UNKNOWN) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value - 2;
  }

  public static String numberToString(int value) {
    requireNonZero(value);
    // Only 0 is rejected here, so UNKNOWN (1) gives "-1" and SEVEN gives "5".
    return Integer.toString(value - 2);
  }

  private static final int[] ALL_VALUES = {
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    UNKNOWN,
  };

  public static int[] values() {
    return ALL_VALUES.clone();
  }
}
