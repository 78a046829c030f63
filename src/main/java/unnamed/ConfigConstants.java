/*
 * Fixed int codes from 1 to 25, with no gaps or repeats, held as constants of a class that cannot
 * be instantiated.
 */
package unnamed;

/** Event codes the file group stores and the expiration handler log. */
public final class ConfigConstants {
    /**
     * Codes compare as plain ints, so a new one must take an unused value such as 26; reusing a
     * value would make two events indistinguishable wherever the code is stored or logged.
     */
    public static final int K = 1;
    public static final int Q = 2;
    public static final int STALE_ERROR_CODE = 3;
    public static final int EXPIRATION_TASK_ID = 4;
    public static final int EXPIRED_EVENT = 5;
    public static final int EXPIRED_STALE_EVENT = 6;
    public static final int GROUP_DOWNLOAD_EVENT = 7;
    public static final int GROUP_DOWNLOADED_EVENT = 8;
    public static final int ITEM_KEY = 9;
    public static final int RESULT_MATCH = 10;
    public static final int LIST_RESULT_MATCH = 11;
    public static final int ADD_FILE_MISMATCH = 12;
    public static final int ADD_FILES_MISMATCH = 13;
    public static final int CLEAR_ALL_MISMATCH = 14;
    public static final int DOWNLOAD_GROUP_MISMATCH = 15;
    public static final int ENTRY_LIST_MISMATCH = 16;
    public static final int ENTRY_UPDATE_MISMATCH = 17;
    public static final int GET_DOWNLOADED_MISMATCH = 18;
    public static final int GET_ENTRY_MISMATCH = 19;
    public static final int GET_GROUPS_MISMATCH = 20;
    public static final int GET_PENDING_MISMATCH = 21;
    public static final int GET_SUBSCRIBED_MISMATCH = 22;
    public static final int REMOVE_ENTRY_MISMATCH = 23;
    public static final int REMOVE_FILE_MISMATCH = 24;
    public static final int REMOVE_FILES_MISMATCH = 25;

    /**
     * Private, so the class serves only as a holder of these constants.
     */
    private ConfigConstants() {
    }
}
