// Stand-in for the bundled work scheduler.
package unnamed;

/** The run did its work. */
public class SuccessResult extends ProcessOptions {
}
