/*
 * Queues transaction operations and tracks whether the transaction may join the back stack. addOp
 * copies the four animation values onto each op at the moment it is queued, so later changes to
 * those fields leave queued ops alone. addToBackStack and disallowAddToBackStack share the
 * allowAddToBackStack and committed flags, so whichever runs first makes the other throw.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BackStackTransaction {

    public String name;

    final ArrayList<TransactionOp> ops = new ArrayList<>();

    int enterAnim;

    int exitAnim;

    int popEnterAnim;

    int popExitAnim;

    int transition;

    int breadCrumbTitleRes;

    CharSequence breadCrumbTitle;

    int breadCrumbShortTitleRes;

    CharSequence breadCrumbShortTitle;

    ArrayList<String> sharedElementSourceNames;

    ArrayList<String> sharedElementTargetNames;

    ArrayList sharedElementTargets;

    public boolean allowAddToBackStack = true;
    boolean reorderingAllowed = false;
    public boolean committed;

    /**
     * The op is appended first, then stamped with enterAnim, exitAnim, popEnterAnim and
     * popExitAnim; transition is not copied onto it.
     */
    final void addOp(TransactionOp op) {
        ops.add(op);
        op.enterAnim = enterAnim;
        op.exitAnim = exitAnim;
        op.popEnterAnim = popEnterAnim;
        op.popExitAnim = popExitAnim;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        throw null;
    }

    public final void addToBackStack() {
        if (!allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // Setting committed here is what later makes disallowAddToBackStack throw.
        this.committed = true;
    }

    public final void disallowAddToBackStack() {
        if (committed) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        allowAddToBackStack = false;
    }

    public abstract void commit();

    public abstract void commitNow();
}
