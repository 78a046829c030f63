/*
 * Adds no behaviour; both constructors pass straight to WindowInsetsBuilderBase.
 */
package unnamed;

class WindowInsetsBuilderCompat extends WindowInsetsBuilderBase {

    public WindowInsetsBuilderCompat() {
        super();
    }

    public WindowInsetsBuilderCompat(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

}
