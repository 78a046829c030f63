// Stand-in for the bundled file-download library (MDD).
package unnamed;

import java.util.List;

/** {@link AggregateDownloadException} under its short names: a holds the failures. */
public final class crr extends AggregateDownloadException {
    public final List a;

    public crr(List exceptions) {
        super(exceptions);
        this.a = exceptions;
    }
}
