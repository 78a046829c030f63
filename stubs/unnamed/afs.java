// Stand-in for the bundled work scheduler.
package unnamed;

/** {@link SuccessResult} under its short name. */
public final class afs extends SuccessResult {
}
