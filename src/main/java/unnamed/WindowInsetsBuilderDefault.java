/*
 * Final subclass that adds no behaviour; both constructors pass straight to
 * WindowInsetsBuilderImpl.
 */
package unnamed;

public final class WindowInsetsBuilderDefault extends WindowInsetsBuilderImpl {

    public WindowInsetsBuilderDefault() {
        super();
    }

    public WindowInsetsBuilderDefault(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

}
