// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

/** A part of an activity's screen with its own view and life, kept by a {@link FragmentManager}. */
public class Fragment extends ag {
    public String mWho = UUID.randomUUID().toString();
    public final FragmentManager mChildFragmentManager = new FragmentManager();
    public boolean mAdded;
    public boolean J;
    public boolean mRetainInstance;
    public Fragment parentFragment;
    FragmentManager mFragmentManager;
    Fragment targetFragment;
    boolean mFromLayout;
    int mFragmentId;
    int mContainerId;
    String mTag;
    int state;

    /**
     * AndroidX throws IllegalStateException here once the fragment is added and its state saved;
     * this stub never checks.
     */
    public void setArguments(Bundle args) {
        l = args;
    }

    public void setTargetFragment(Fragment fragment) {
        targetFragment = fragment;
    }

    public final Activity getActivity() {
        return G();
    }

    public final Activity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final Context requireContext() {
        return s();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public void onAttach(Context context) {
    }

    /**
     * Empty here; AndroidX restores the child fragments' state and moves the child manager to
     * created.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
