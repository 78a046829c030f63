/*
 * Runs one of twenty-one deferred actions chosen by an integer type. Each action reads two untyped
 * slots, target and argument, whose expected classes depend on the type. The actions cover
 * transition state, batched move, change and add animations on an AnimatorController, chained
 * serial tasks, event and typeface delivery, strict-mode failure, listener notification and cache
 * submission. Each type must be paired with matching object classes, because a mismatch fails only
 * at run time with a ClassCastException. Any throwable, checked ones included, leaves run
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 19 each have their own case, and every other value
     * falls to the default, which notifies callbacks.
     */
    private final int type;
    public final Object target;
    public final Object argument;

    /**
     * Stores the slots as given; the byte[] and char[] overloads below take the argument before
     * the target.
     */
    public TaskRunnable(Object o, Object argument, int type) {
        this.type = type;
        this.target = o;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                // Types 0 and 2 make the same TransitionHelper call, with a record as target and a
                // group as argument.
                case 0:
                    TransitionHelper.access$000((TransitionRecord) this.target, (TransitionGroup) this.argument);
                    return;
                case 1:
                    ((TransitionController) this.target).process((TransitionRecord) this.argument);
                    return;
                case 2:
                    TransitionHelper.access$000((TransitionRecord) this.target, (TransitionGroup) this.argument);
                    return;
                case 3:
                    // Applies each record's state, by its id, to its view inside the target
                    // ViewGroup; records whose holder has no view are skipped.
                    Iterator it = ((TransitionGroup) this.argument).items.iterator();
                    while (it.hasNext()) {
                        TransitionRecord transitionRecord = ((TransitionItem) it.next()).record;
                        View view = transitionRecord.holder.view;
                        if (view != null) {
                            int i = transitionRecord.id;
                            TransitionStates.apply(i, view, (ViewGroup) this.target);
                        }
                    }
                    return;
                case 4:
                    TransitionController transitionController = (TransitionController) this.target;
                    // Applies the state only while the controller still lists the record, so a
                    // record already dropped by type 5 is left untouched.
                    if (transitionController.list.contains(this.argument)) {
                        TransitionRecord transitionRecord2 = (TransitionRecord) this.argument;
                        TransitionStates.apply(transitionRecord2.id, transitionRecord2.holder.view, transitionController.group);
                        return;
                    }
                    return;
                case 5:
                    TransitionController transitionController2 = (TransitionController) this.target;
                    Object obj = this.argument;
                    // Removes the record from both the list and the map, so neither collection
                    // keeps a stale entry.
                    transitionController2.list.remove(obj);
                    transitionController2.map.remove(obj);
                    return;
                case 6:
                    // The finally block calls scheduleNext even when the task throws, so the chain
                    // continues after a failure.
                    try {
                        ((Runnable) this.target).run();
                    } finally {
                        ((AndroidxGuard) this.argument).scheduleNext();
                    }
                    return;
                case 7:
                    // Starts every move in the batch. Afterwards the batch list is cleared and
                    // removed from movesList, so the same moves are not started again.
                    int size = ((List) this.target).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        MoveInfo moveInfo = (MoveInfo) ((List) this.target).get(i2);
                        Object obj1 = this.argument;
                        ViewHolderRef holder = moveInfo.holder;
                        int fromX = moveInfo.fromX;
                        int fromY = moveInfo.fromY;
                        int toX = moveInfo.toX;
                        int toY = moveInfo.toY;
                        View itemView = holder.view;
                        int deltaX = toX - fromX;
                        int deltaY = toY - fromY;
                        // Only axes that actually move are animated back to zero. For a move from
                        // (10, 20) to (10, 50), deltaX is 0 and deltaY is 30, so only translationY
                        // is animated.
                        if (deltaX != 0) {
                            itemView.animate().translationX(0.0f);
                        }
                        if (deltaY != 0) {
                            itemView.animate().translationY(0.0f);
                        }
                        ViewPropertyAnimator moveAnimator = itemView.animate();
                        AnimatorController moveController = (AnimatorController) obj1;
                        // The holder is added to moveAnimations before start, so it counts as
                        // running for the whole 250 ms. MoveListener receives both deltas, the
                        // view and the animator.
                        moveController.moveAnimations.add(holder);
                        moveAnimator.setDuration(250).setListener(new MoveListener(moveController, holder, deltaX, itemView, deltaY, moveAnimator)).start();
                    }
                    ((ArrayList) this.target).clear();
                    ((AnimatorController) this.argument).movesList.remove(this.target);
                    return;
                case 8:
                    // Animates both sides of each change for 250 ms. The old view slides by (toX -
                    // fromX, toY - fromY) while fading to alpha 0, and the new view returns to
                    // zero translation while fading to alpha 1. The batch is then cleared and
                    // removed from changesList.
                    int size2 = ((List) this.target).size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        ChangeInfo changeInfo = (ChangeInfo) ((List) this.target).get(i3);
                        Object obj2 = this.argument;
                        ViewHolderRef viewHolderRef = changeInfo.oldHolder;
                        // Either holder may be null; that side of the change then has no view and
                        // is skipped.
                        View view2 = viewHolderRef == null ? null : viewHolderRef.view;
                        ViewHolderRef viewHolderRef2 = changeInfo.newHolder;
                        View view3 = viewHolderRef2 == null ? null : viewHolderRef2.view;
                        if (view2 != null) {
                            ViewPropertyAnimator duration = view2.animate().setDuration(250);
                            AnimatorController animatorController = (AnimatorController) obj2;
                            // Each side is added to changeAnimations before its animator starts,
                            // and its listener gets the ChangeInfo and the animator.
                            animatorController.changeAnimations.add(changeInfo.oldHolder);
                            duration.translationX(changeInfo.toX - changeInfo.fromX);
                            duration.translationY(changeInfo.toY - changeInfo.fromY);
                            duration.alpha(0.0f).setListener(new ChangeListenerA(animatorController, changeInfo, duration, view2)).start();
                        }
                        if (view3 != null) {
                            ViewPropertyAnimator animate = view3.animate();
                            AnimatorController animatorController2 = (AnimatorController) obj2;
                            animatorController2.changeAnimations.add(changeInfo.newHolder);
                            animate.translationX(0.0f).translationY(0.0f).setDuration(250).alpha(1.0f).setListener(new ChangeListenerB(animatorController2, changeInfo, animate, view3)).start();
                        }
                    }
                    ((ArrayList) this.target).clear();
                    ((AnimatorController) this.argument).changesList.remove(this.target);
                    return;
                case 9:
                    // Fades each added view to alpha 1 over 120 ms and adds it to addAnimations
                    // first. The batch is then cleared and removed from additionsList.
                    int size3 = ((List) this.target).size();
                    for (int i4 = 0; i4 < size3; i4++) {
                        ViewHolderRef viewHolderRef3 = (ViewHolderRef) ((List) this.target).get(i4);
                        Object obj3 = this.argument;
                        View view4 = viewHolderRef3.view;
                        ViewPropertyAnimator animate2 = view4.animate();
                        AnimatorController animatorController3 = (AnimatorController) obj3;
                        animatorController3.addAnimations.add(viewHolderRef3);
                        animate2.alpha(1.0f).setDuration(120).setListener(new FadeListener(animatorController3, viewHolderRef3, view4, animate2)).start();
                    }
                    ((ArrayList) this.target).clear();
                    ((AnimatorController) this.argument).additionsList.remove(this.target);
                    return;
                case 10:
                    // Passes the target event to the dispatcher held in the argument.
                    Object obj4 = this.target;
                    ((EventDispatcher) this.argument).dispatch((Event) obj4);
                    return;
                case 11:
                    ((TypefaceCallbackHolder) this.target).onTypefaceRetrieved((Typeface) this.argument);
                    return;
                case 12:
                    ((FontRequestCallbackWrapper) this.target).callback.onTypefaceRetrieved((Typeface) this.argument);
                    return;
                case 13:
                    ((Consumer) this.argument).accept(this.target);
                    return;
                case 14:
                    // Logs the throwable in the argument under the tag FragmentStrictMode, naming
                    // the target in the message, and then rethrows it. This type therefore always
                    // ends run with that throwable.
                    Object obj5 = this.argument;
                    Object obj6 = this.target;
                    StrictModePolicy strictModePolicy = StrictModePolicy.INSTANCE;
                    String str = "Policy violation with PENALTY_DEATH in " + obj6;
                    Throwable th = (Throwable) obj5;
                    Log.e("FragmentStrictMode", str, th);
                    throw th;
                case 15:
                    Object obj7 = this.argument;
                    // Delivers the target at once when ready, or through the deferred path
                    // otherwise; either way the state is set to 3 afterwards.
                    if (((PendingDelivery) obj7).isReady()) {
                        ((PendingDelivery) obj7).deliver(this.target);
                    } else {
                        ((PendingDelivery) obj7).deliverDeferred(this.target);
                    }
                    ((PendingDelivery) obj7).state = 3;
                    return;
                case 16:
                    // Same chaining as type 6, but with a SerialRunner: scheduleNext runs whether
                    // the task returns or throws.
                    Object obj8 = this.argument;
                    Object obj9 = this.target;
                    try {
                        ((Runnable) obj9).run();
                        return;
                    } finally {
                        ((SerialRunner) obj8).scheduleNext();
                    }
                case 17:
                    Object obj10 = this.target;
                    Object obj11 = this.argument;
                    // Reports the work id with false to every listener, holding the host's lock
                    // for the whole loop.
                    synchronized (((WorkerHost) obj11).lock) {
                        for (Listener listener : (List<Listener>) ((WorkerHost) obj11).listeners) {
                            listener.onExecuted((WorkId) obj10, false);
                        }
                    }
                    return;
                case 18:
                    Logger.get();
                    int i5 = Cache.flags;
                    // Submits the single item to the cache's delegate as a one-element array.
                    Item item = (Item) this.target;
                    String id = item.id;
                    Item[] itemArr = {item};
                    ((Cache) this.argument).delegate.submit(itemArr);
                    return;
                case 19:
                    ((Store) this.target).handler.handle((ValueHolder) this.argument, 3);
                    return;
                default:
                    // Pushes the source's current data to every callback, in iteration order.
                    Iterator it2 = ((Iterable) this.target).iterator();
                    while (it2.hasNext()) {
                        Callback callback = (Callback) it2.next();
                        Object obj12 = this.argument;
                        callback.onUpdate(((Source) obj12).data);
                    }
                    return;
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Takes the argument first; the marker array only tells this overload apart from the other
     * constructors.
     */
    public TaskRunnable(Object argument, Object target, int type, byte[] marker) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    public TaskRunnable(Object argument, Object target, int type, char[] marker) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Stores the Validation as target and the Typeface as argument, the slots that types 11 and 12
     * read.
     */
    public TaskRunnable(Validation validation, Typeface typeface, int type) {
        this.type = type;
        this.target = validation;
        this.argument = typeface;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
