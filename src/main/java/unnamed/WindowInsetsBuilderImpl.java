/*
 * Adds no behaviour; both constructors pass straight to WindowInsetsBuilderCompat.
 */
package unnamed;

public class WindowInsetsBuilderImpl extends WindowInsetsBuilderCompat {

    public WindowInsetsBuilderImpl() {
        super();
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

}
