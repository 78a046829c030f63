package unnamed;

/**
 * The type of a model mode; an unset type is not implicit. Each value is its number plus one; 0
 * stands for no value.
 */
public final class ModeType {
    public static final int UNRECOGNIZED = 1;
    public static final int IMPLICIT = 2;

    private ModeType() {
    }

    public static int fromNumber(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
