/*
 * Supplies one fixed rectangle as a transition's epicenter, and reports null instead while that
 * rectangle is empty.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterRectCallback extends Transition.EpicenterCallback {
    final Rect epicenter;

    public EpicenterRectCallback(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // Rect.isEmpty is true when width or height is zero or less, e.g. left 10 and right 10.
        if (!this.epicenter.isEmpty()) {
            return this.epicenter;
        }
        return null;
    }
}
