// Stand-in for the bundled file-download library (MDD).
package unnamed;

import java.util.List;

/** Several failed downloads of one group; exceptions holds each failure. */
public class AggregateDownloadException extends Exception {
    public final List exceptions;

    public AggregateDownloadException(List exceptions) {
        super(exceptions.size() + " download(s) failed", exceptions.isEmpty() ? null : (Throwable) exceptions.get(0));
        this.exceptions = exceptions;
    }
}
