package unnamed;

/**
 * The decoding mode of a prefix decoder: numbers 1 to 3 pick an empty option, a drafter path or a
 * drafter with option. Each value is its number plus one; 0 stands for no value.
 */
public final class DecodingModes {
    public static final int DEFAULT_MODE = 1;

    private DecodingModes() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 4 ? number + 1 : 0;
    }
}
