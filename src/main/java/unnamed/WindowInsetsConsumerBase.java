/*
 * Base for insets builders. It keeps the WindowInsetsCompat it was created from and defines build
 * and setter hooks for subclasses to override; the setters here do nothing.
 */
package unnamed;

public class WindowInsetsConsumerBase {
    private final WindowInsetsCompat compatInsets;

    public WindowInsetsConsumerBase(WindowInsetsCompat windowInsetsCompat) {
        this.compatInsets = windowInsetsCompat;
    }

    public WindowInsetsConsumerBase() {
        // Without an argument, it starts from a new WindowInsetsCompat built from null.
        this(new WindowInsetsCompat((WindowInsetsCompat)null));
    }

    public WindowInsetsCompat buildInsets() {
        throw null;
    }

    public void setStableInsetsBase(InsetsCompat insetsCompat) {
    }

    public void setSystemInsetsBase(InsetsCompat insetsCompat) {
    }
}
