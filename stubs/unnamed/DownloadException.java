// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** A failed MDD download, with the result code of the step that failed. */
public class DownloadException extends Exception {
    public final int resultCode;
    public final int code;

    DownloadException(int resultCode, int code, String message, Throwable cause) {
        super(message, cause);
        this.resultCode = resultCode;
        this.code = code;
    }

    public static DownloadExceptionBuilder builder() {
        return new DownloadExceptionBuilder();
    }
}
