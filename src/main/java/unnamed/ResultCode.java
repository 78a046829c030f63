package unnamed;

/**
 * The result of a download or a request. Download results are carried as int values: a value is
 * its number plus one, 0 stands for no value, and UNKNOWN is the number 0.
 */
public enum ResultCode {
    OK;

    public static final int UNKNOWN = 1;
    public static final int DOWNLOADED_FILE_NOT_FOUND_ERROR = 2;
    public static final int UNABLE_TO_CREATE_SYMLINK_STRUCTURE = 3;
    public static final int DOWNLOAD_MONITOR_NOT_PROVIDED_ERROR = 4;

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
