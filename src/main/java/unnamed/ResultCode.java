package unnamed;

/**
 * The result of a download or a request. Logged results are carried as numbers: a value is its
 * number plus one, 0 stands for no value, and UNKNOWN is the number 0.
 */
public enum ResultCode {
    OK,
    DOWNLOADED_FILE_NOT_FOUND_ERROR,
    UNABLE_TO_CREATE_SYMLINK_STRUCTURE,
    DOWNLOAD_MONITOR_NOT_PROVIDED_ERROR;

    public static final int UNKNOWN = 1;

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    public static int toNumber(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
