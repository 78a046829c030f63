/*
 * Builds compat window insets through a platform WindowInsets.Builder, which can start empty or
 * from existing insets. The setters convert compat insets to platform ones, and buildInsets wraps
 * the built platform insets back into a compat value.
 */
package unnamed;

import android.view.WindowInsets;

class WindowInsetsBuilderBase extends WindowInsetsConsumerBase {
    final WindowInsets.Builder builder;

    public WindowInsetsBuilderBase() {
        this.builder = new WindowInsets.Builder();
    }

    public WindowInsetsBuilderBase(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // Falls back to an empty builder when the compat value has no platform insets.
        this.builder = windowInsets != null ? new WindowInsets.Builder(windowInsets) : new WindowInsets.Builder();
    }

    @Override
    public WindowInsetsCompat buildInsets() {
        WindowInsetsCompat wrap = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build());
        // Clears the type insets on the new wrapper's implementation before returning it.
        wrap.mImpl.setTypeInsets(null);
        return wrap;
    }

    @Override
    public void setStableInsetsBase(InsetsCompat insetsCompat) {
        this.builder.setStableInsets(insetsCompat.toPlatformInsets());
    }

    @Override
    public void setSystemInsetsBase(InsetsCompat insetsCompat) {
        this.builder.setSystemWindowInsets(insetsCompat.toPlatformInsets());
    }
}
