package unnamed;

/** The download type of a file group. Each value is its number plus one; 0 stands for no value. */
public final class DownloadType {
    public static final int UNSPECIFIED = 1;
    public static final int DEFAULT = 1;
    public static final int DEFAULT_VALUE = 1;
    public static final int FEATURE = 2;
    public static final int FILE = 3;
    public static final int DIRECTORY = 4;
    public static final int CONTROL = 5;
    public static final int TARGET = 6;
    public static final int AVAILABLE_FOR_DOWNLOAD = 7;
    public static final int PENDING = 8;

    private DownloadType() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 8 ? number + 1 : 0;
    }

    public static int fromValue(int number) {
        return forNumber(number);
    }

    public static int typeOf(int number) {
        return forNumber(number);
    }
}
