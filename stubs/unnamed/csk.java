// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link DownloadException} under its short names: a is its result code; a() starts a builder. */
public final class csk extends DownloadException {
    public final csj a;

    csk(csj code, Throwable cause) {
        super(code.aF, code.aF, code.name(), cause);
        this.a = code;
    }

    public static csi a() {
        return new csi();
    }
}
