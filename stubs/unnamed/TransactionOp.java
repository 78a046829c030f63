// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** One step of a fragment transaction: 1 add, 2 replace, 3 remove, on one fragment. */
final class TransactionOp {
    final int cmd;
    final Fragment fragment;
    int enterAnim;
    int exitAnim;
    int popEnterAnim;
    int popExitAnim;

    TransactionOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
