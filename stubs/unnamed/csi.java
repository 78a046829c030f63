// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Builds a {@link csk}: a is the result code, c the cause. */
public final class csi {
    public csj a;
    public Throwable c;

    public final csk a() {
        return new csk(a, c);
    }
}
