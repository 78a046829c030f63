package unnamed;

/** Argument checks for the text view helpers. */
public class Validation {
    public static int checkSpacing(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
