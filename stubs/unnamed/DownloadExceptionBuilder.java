// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Builds a {@link DownloadException}. */
public final class DownloadExceptionBuilder {
    public int resultCode;
    public int code;
    public String message;
    public Throwable cause;

    public final DownloadException build() {
        return new DownloadException(resultCode, code, message, cause);
    }
}
