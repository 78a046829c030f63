package unnamed;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;
import android.view.View;

import java.util.ArrayList;

/** When the exit transition ends, hides the outgoing view and shows the views it animated. */
final class TargetAddingListener extends TransitionListenerAdapter {
    private final View view;
    private final ArrayList views;

    TargetAddingListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        FragmentTransitions.setViews(views, View.VISIBLE);
    }
}
