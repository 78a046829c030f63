package unnamed;

/** Maps a canonical status code (0 to 16) to the logged error code enum, whose values are number plus one. */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    /** 0 when the status code has no logged error code. */
    public static int mapStatus(int statusCode) {
        return statusCode >= 0 && statusCode <= 16 ? statusCode + 1 : 0;
    }

    public static int toNumber(int errorCode) {
        return errorCode - 1;
    }
}
