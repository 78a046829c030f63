package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/** Keeps the settings list clear of the system bars by padding the view with their insets. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsets.CONSUMED;
    }
}
