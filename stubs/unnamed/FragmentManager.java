// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an activity's (or a parent fragment's) fragments: adds and removes them through
 * transactions, keeps the back stack that Back pops, and moves every fragment with the host's
 * life.
 */
public class FragmentManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String SAVED_STATE_KEY = "android:support:fragments";

    public final FragmentRegistry mFragmentStore = new FragmentRegistry();
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();
    private final FragmentFactory factory = new FragmentFactory(this);
    private final BackCallback backCallback = new BackCallback() {
        @Override
        public void onBackInvoked() {
            popBackStackImmediate();
        }
    };
    private Bundle restoredStates;
    Activity host;
    Fragment parent;
    int state;

    public FragmentManager() {
        mFragmentStore.manager = new be();
        backCallback.enabled = false;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** A top-level manager (no parent) takes Back while it has a back stack. */
    final void attachHost(Activity host, Fragment parent, OnBackPressedDispatcher dispatcher) {
        this.host = host;
        this.parent = parent;
        if (dispatcher != null) {
            dispatcher.addCallback(backCallback);
        }
    }

    public final FragmentFactory getFragmentFactory() {
        return factory;
    }

    public final BackStackTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public final Fragment findFragmentByTag(String tag) {
        if (tag != null) {
            for (Fragment f : fragments()) {
                if (tag.equals(f.mTag)) {
                    return f;
                }
            }
        }
        return null;
    }

    final Fragment findFragmentById(int id) {
        for (Fragment f : fragments()) {
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    /** Added fragments first, the most recently added first, then the other active ones. */
    private List<Fragment> fragments() {
        ArrayList<Fragment> result = new ArrayList<>();
        List added = mFragmentStore.getAddedFragments();
        for (int i = added.size() - 1; i >= 0; i--) {
            result.add((Fragment) added.get(i));
        }
        for (Object f : mFragmentStore.getActiveFragments()) {
            if (f != null && !result.contains(f)) {
                result.add((Fragment) f);
            }
        }
        return result;
    }

    final ViewGroup findContainer(int id) {
        View root = parent != null ? parent.O : host.getWindow().getDecorView();
        View view = root == null ? null : root.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id)
                    + " for fragment container");
        }
        return (ViewGroup) view;
    }

    final void enqueue(BackStackRecord record) {
        // Posts without the state-loss check AndroidX makes, so a commit after the host's state is
        // saved goes ahead here instead of throwing IllegalStateException.
        pending.add(record);
        new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    /**
     * Unlike AndroidX, a call made while transactions are already running is not refused with
     * IllegalStateException.
     */
    public final boolean executePendingTransactions() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
        }
        return ran;
    }

    final void execute(BackStackRecord record) {
        record.executeOps();
        if (record.committed) {
            backStack.add(record);
        }
        moveFragments();
    }

    final boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).executePopOps();
        moveFragments();
        return true;
    }

    final void addFragment(Fragment fragment) {
        fragment.mFragmentManager = this;
        if (!mFragmentStore.containsActive(fragment.mWho)) {
            mFragmentStore.makeActive(new bh(this, fragment));
        }
        mFragmentStore.addAdded(fragment);
    }

    final void removeFragment(Fragment fragment) {
        mFragmentStore.removeAdded(fragment);
    }

    final void dispatchState(int newState) {
        state = newState;
        moveFragments();
    }

    private void moveFragments() {
        for (Object record : mFragmentStore.getActiveRecords()) {
            ((bh) record).d();
        }
        mFragmentStore.pruneNullActive();
        backCallback.enabled = !backStack.isEmpty();
    }

    /** Makes the fragment a layout names in a {@code <fragment>} tag and gives back its view. */
    final View inflateFragment(View parentView, Context context, AttributeSet attrs) {
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) {
            className = attrs.getAttributeValue(ANDROID_NS, "name");
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", 0);
        String tag = attrs.getAttributeValue(ANDROID_NS, "tag");
        // AndroidX also accepts a parent view's id when both are missing, and looks up by id, then
        // tag, then that parent id; this stub looks up by id alone whenever one is set.
        if (id == 0 && tag == null) {
            throw new IllegalArgumentException(attrs.getPositionDescription()
                    + ": Must specify unique android:id or android:tag for " + className);
        }
        Fragment fragment = id != 0 ? findFragmentById(id) : findFragmentByTag(tag);
        if (fragment == null) {
            fragment = factory.instantiate(className);
            fragment.mFromLayout = true;
            fragment.mFragmentId = id;
            fragment.mContainerId = parentView != null ? parentView.getId() : 0;
            fragment.mTag = tag;
            addFragment(fragment);
        }
        bh record = mFragmentStore.getActiveRecord(fragment.mWho);
        record.container = parentView instanceof ViewGroup ? (ViewGroup) parentView : null;
        if (restoredStates != null) {
            record.saved = restoredStates.getBundle(stateKey(fragment));
        }
        record.d();
        View view = fragment.D();
        if (id != 0) {
            view.setId(id);
        }
        if (view.getTag() == null) {
            view.setTag(tag);
        }
        return view;
    }

    /** Fragments from layouts keep their state across the host's recreation, by id or tag. */
    final void saveState(Bundle outState) {
        // Only layout fragments with a view are saved, through onSaveInstanceState alone; AndroidX
        // saves every active fragment's state and the back stack.
        Bundle states = new Bundle();
        for (Fragment f : fragments()) {
            if (f.mFromLayout && f.O != null) {
                Bundle b = new Bundle();
                f.onSaveInstanceState(b);
                states.putBundle(stateKey(f), b);
            }
        }
        outState.putBundle(SAVED_STATE_KEY, states);
    }

    final void restoreState(Bundle savedInstanceState) {
        restoredStates = savedInstanceState == null ? null : savedInstanceState.getBundle(SAVED_STATE_KEY);
    }

    private static String stateKey(Fragment f) {
        return f.mFragmentId != 0 ? "id:" + f.mFragmentId : "tag:" + f.mTag;
    }
}
