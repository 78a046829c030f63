package unnamed;

/**
 * The status of a file group as FileGroup.downloadType holds it: the number stored is the value
 * here minus one, and 0 from forNumber stands for no value. A pending group is FEATURE, a
 * downloaded one FILE; the other names that callers compare with stand for the same two values.
 */
public final class DownloadType {
    public static final int UNSPECIFIED = 1;
    public static final int DEFAULT = 1;
    public static final int DEFAULT_VALUE = 1;
    public static final int FEATURE = 2;
    public static final int FILE = 3;
    public static final int DIRECTORY = 4;
    public static final int PENDING = FEATURE;
    public static final int TARGET = FEATURE;
    public static final int CONTROL = FILE;
    public static final int AVAILABLE_FOR_DOWNLOAD = FILE;

    private DownloadType() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 4 ? number + 1 : 0;
    }

    public static int fromValue(int number) {
        return forNumber(number);
    }

    public static int typeOf(int number) {
        return forNumber(number);
    }
}
