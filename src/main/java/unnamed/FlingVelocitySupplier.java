/*
 * Supplies a fling velocity from ViewConfiguration on each get call. The mode fixed at
 * construction picks the scaled minimum or the scaled maximum, returned boxed as an Integer.
 */
package unnamed;

import android.view.ViewConfiguration;

import java.util.function.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    private final int flingMode;
    public final ViewConfiguration viewConfiguration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int i) {
        this.flingMode = i;
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final Object get() {
        // Mode 0 selects the minimum; every other mode value selects the maximum.
        switch (this.flingMode) {
            case 0:
                return this.viewConfiguration.getScaledMinimumFlingVelocity();
            default:
                return this.viewConfiguration.getScaledMaximumFlingVelocity();
        }
    }
}
