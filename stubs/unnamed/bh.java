// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Moves one fragment (a_2) through its life: 0 none, 1 created, 2 view created. A fragment goes
 * as far as its manager is (a fragment from a layout gets its view at once) while it is added,
 * and back to 0 once it is removed.
 */
final class bh {
    public final Fragment a_2;
    private final FragmentManager manager;
    ViewGroup container;
    Bundle saved;

    bh(FragmentManager manager, Fragment fragment) {
        this.manager = manager;
        this.a_2 = fragment;
    }

    /** Puts the fragment's view into its container, unless it is there already. */
    public final void a() {
        if (container != null && a_2.O != null && a_2.O.getParent() == null) {
            container.addView(a_2.O);
        }
    }

    public final void d() {
        Fragment f = a_2;
        int target = f.mAdded && manager.state > 0 ? (f.mFromLayout ? 2 : manager.state) : 0;
        if (target < f.state) {
            f.mChildFragmentManager.dispatchState(target);
        }
        while (f.state < target) {
            if (f.state == 0) {
                f.host = manager.host;
                f.parentFragment = manager.parent;
                f.mFragmentManager = manager;
                f.mChildFragmentManager.attachHost(manager.host, f, null);
                f.onAttach(manager.host);
                f.onCreate(saved);
            } else {
                if (container == null && f.mContainerId != 0) {
                    container = manager.findContainer(f.mContainerId);
                }
                f.O = f.onCreateView(LayoutInflater.from(f.host), container, saved);
                if (f.O != null) {
                    // A layout's fragment view goes in where the inflater puts it.
                    if (!f.mFromLayout) {
                        a();
                    }
                    f.onViewCreated(f.O, saved);
                }
            }
            f.state++;
        }
        while (f.state > target) {
            if (f.state == 2) {
                if (f.O != null) {
                    f.onDestroyView();
                    if (f.O.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.O.getParent()).removeView(f.O);
                    }
                    f.O = null;
                }
            } else {
                f.onDestroy();
                f.onDetach();
                f.host = null;
                manager.mFragmentStore.makeInactive(this);
            }
            f.state--;
        }
        if (target > 0) {
            f.mChildFragmentManager.dispatchState(target);
        }
    }
}
