package unnamed;

import android.view.View;

/** Holds the view that contains an animated child. */
public final class DataHolder {
    public View container;
}
