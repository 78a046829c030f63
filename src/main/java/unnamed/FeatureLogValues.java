package unnamed;

/**
 * The sample format of speech audio: number 1 is 16-bit, numbers 2 and 3 take 32 bits a sample.
 * Each value is its number plus one; 0 stands for no value.
 */
public final class FeatureLogValues {
    public static final int DEFAULT_FORMAT = 2;

    private FeatureLogValues() {
    }

    public static int fromValue(int number) {
        return number >= 0 && number < 4 ? number + 1 : 0;
    }
}
