// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link FileGroupRequest#newBuilder} under its short name. */
public final class cst {
    private cst() {
    }

    public static css a() {
        return new css();
    }
}
