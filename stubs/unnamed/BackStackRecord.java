// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The transaction a {@link FragmentManager} hands out. Here {@code committed} asks for the
 * transaction to go on the back stack, so that Back undoes it.
 */
public final class BackStackRecord extends BackStackTransaction {
    private final FragmentManager manager;
    /** What the transaction actually did, replaces split into removes and an add; undone in reverse. */
    private final ArrayList<TransactionOp> executed = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            fragment.mContainerId = fragment.mFragmentId = containerViewId;
        }
        fragment.mFragmentManager = manager;
        addOp(new TransactionOp(opcmd, fragment));
    }

    @Override
    public final void commit() {
        manager.enqueue(this);
    }

    @Override
    public final void commitNow() {
        manager.execute(this);
    }

    final void executeOps() {
        for (TransactionOp op : ops) {
            Fragment f = op.fragment;
            if (op.cmd == 2) {
                List added = manager.mFragmentStore.getAddedFragments();
                for (int i = added.size() - 1; i >= 0; i--) {
                    Fragment old = (Fragment) added.get(i);
                    if (old != f && old.mContainerId == f.mContainerId) {
                        manager.removeFragment(old);
                        executed.add(new TransactionOp(3, old));
                    }
                }
            }
            if (op.cmd == 3) {
                manager.removeFragment(f);
            } else {
                manager.addFragment(f);
            }
            executed.add(new TransactionOp(op.cmd == 3 ? 3 : 1, f));
        }
    }

    final void executePopOps() {
        for (int i = executed.size() - 1; i >= 0; i--) {
            TransactionOp op = executed.get(i);
            if (op.cmd == 3) {
                manager.addFragment(op.fragment);
            } else {
                manager.removeFragment(op.fragment);
            }
        }
    }
}
