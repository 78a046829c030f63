/*
 * Adapts Android framework transitions to an interface typed with Object: each method casts its
 * arguments to Transition or TransitionSet, then combines, copies, targets or starts them.
 * Targeting is recursive, going into TransitionSet children so that views land only on leaf
 * transitions, and only on leaves with no id, name, type or view targets of their own. Setup, hide
 * and runnable work is attached as transition listeners, and epicenters as callbacks. isSupported
 * and canHandle both return false.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

final class TransitionImpl extends TransitionImpl2 {
    public TransitionImpl() {
    }

    // True if the transition names its targets by id, name or type.
    private static boolean hasSimpleTarget(Transition transition) {
        return !isListEmpty(transition.getTargetIds()) || !isListEmpty(transition.getTargetNames()) || !isListEmpty(transition.getTargetTypes());
    }

    @Override
    public final Object mergeTransitions(Object transitionObject, Object sceneTransitionObject, Object overlayTransitionObject) {
        Transition transition = (Transition) transitionObject;
        Transition sharedElementTransition = (Transition) sceneTransitionObject;
        Transition overlayTransition = (Transition) overlayTransitionObject;
        Transition transition2 = null;
        if (transition != null && sharedElementTransition != null) {
            // Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so the shared-element transition
            // plays after the first one ends.
            transition2 = new TransitionSet().addTransition(transition).addTransition(sharedElementTransition).setOrdering(1);
        } else if (transition != null) {
            transition2 = transition;
        } else if (sharedElementTransition != null) {
            transition2 = sharedElementTransition;
        }
        // Without an overlay the merged result is returned, possibly null; with one, a new set
        // plays the merged result and the overlay together, the default ordering.
        if (overlayTransition == null) {
            return transition2;
        }
        TransitionSet transitionSet = new TransitionSet();
        if (transition2 != null) {
            transitionSet.addTransition(transition2);
        }
        transitionSet.addTransition(overlayTransition);
        return transitionSet;
    }

    @Override
    public final Object copyTransition(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public final Object wrapTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        // A one-child set lets callers treat the result as a TransitionSet, as addTargets and
        // swapTargets cast it.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    @Override
    public final void addTarget2(Object obj, View view) {
        ((Transition) obj).addTarget(view);
    }

    @Override
    public final void setTargets(Object obj, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            boolean z = transition instanceof TransitionSet;
            int i = 0;
            // A set passes the views down to each child and adds none to itself.
            if (z) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int transitionCount = transitionSet.getTransitionCount();
                while (i < transitionCount) {
                    setTargets(transitionSet.getTransitionAt(i), arrayList);
                    i++;
                }
                return;
            }
            // A leaf gets every view only if it names no targets by id, name, type or view; leaves
            // with their own targets are left unchanged.
            if (!hasSimpleTarget(transition) && isListEmpty(transition.getTargets())) {
                int size = arrayList.size();
                while (i < size) {
                    transition.addTarget((View) arrayList.get(i));
                    i++;
                }
            }
        }
    }

    @Override
    public final void beginTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    /**
     * On leaves only, swaps one view list for another: when a leaf's view targets match arrayList
     * exactly in size and content, arrayList2's views are added and then arrayList's are removed,
     * so a view in both lists ends up removed. Leaves with id, name or type targets are skipped.
     */
    public final void addTransactionToWaitFor(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        boolean z = transition instanceof TransitionSet;
        int i = 0;
        if (z) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            while (i < transitionCount) {
                addTransactionToWaitFor(transitionSet.getTransitionAt(i), arrayList, arrayList2);
                i++;
            }
            return;
        }
        if (hasSimpleTarget(transition)) {
            return;
        }
        List<View> targets = transition.getTargets();
        if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
            // A null arrayList2 adds nothing, but the old views are still removed.
            int size = arrayList2 == null ? 0 : arrayList2.size();
            while (i < size) {
                transition.addTarget((View) arrayList2.get(i));
                i++;
            }
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                transition.removeTarget((View) arrayList.get(size2));
            }
        }
    }

    @Override
    public final void scheduleTransitionSetup(Object obj, Object obj1, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        ((Transition) obj).addListener(new TransitionSetupListener(this, obj1, arrayList, obj2, arrayList2));
    }

    @Override
    public final void scheduleHideView(Object obj, View view, ArrayList arrayList) {
        ((Transition) obj).addListener(new TargetAddingListener(view, arrayList));
    }

    @Override
    public final void setEpicenterRect(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterRectCallback(rect));
    }

    @Override
    public final void setEpicenter(Object obj, View view) {
        // A null view leaves any earlier epicenter in place.
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            // The bounds are captured now, at call time, not when the transition runs.
            getViewBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new EpicenterRectUpdater(rect));
        }
    }

    @Override
    public final void beginDelayedTransition(Fragment fragment, Object obj, TransitionCallback callback, Runnable runnable) {
        ((Transition) obj).addListener(new RunnableTransitionListener(runnable));
    }

    @Override
    public final void addTargets(Object obj, View view, ArrayList arrayList) {
        TransitionSet transitionSet = (TransitionSet) obj;
        // getTargets returns the set's live list, so clearing it and adding to it change the set
        // directly.
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Each given view and its descendants are added through addViewTree; view itself goes
            // last and is also appended to the caller's list before setTargets passes that list to
            // the leaves.
            addViewTree(targets, (View) arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        setTargets(transitionSet, arrayList);
    }

    @Override
    public final void swapTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        if (transitionSet != null) {
            // The set's own targets become arrayList2 wholesale, then the leaves are switched from
            // arrayList to arrayList2.
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(arrayList2);
            addTransactionToWaitFor(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final boolean canHandle(Object transition) {
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(transition);
        }
        return false;
    }

    @Override
    public final Object chooseTransition(Object obj, Object obj2) {
        // Always a new set; obj2 is added unconditionally, so a null obj2 fails in addTransition,
        // while a null obj is simply skipped.
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }
}
