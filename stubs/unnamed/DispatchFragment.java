// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

/**
 * The invisible fragment put into an activity to report its lifecycle. From API 29 on the
 * activity's lifecycle callbacks report instead, so this one stays quiet there.
 */
public final class DispatchFragment extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(LifecycleEvent.ON_DESTROY);
    }

    private void dispatch(LifecycleEvent event) {
        if (Build.VERSION.SDK_INT < 29) {
            FeatureMapper.registerLifecycleCallback(getActivity(), event);
        }
    }
}
