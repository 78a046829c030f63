package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/** Gives a transition the screen bounds of a view, taken once, as its epicenter. */
final class EpicenterRectUpdater extends Transition.EpicenterCallback {
    private final Rect epicenter;

    EpicenterRectUpdater(Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
