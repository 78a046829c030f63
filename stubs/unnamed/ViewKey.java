// Stand-in for the bundled view compat helpers.
package unnamed;

/** An item of a list view that the animation bookkeeping keys its records by. */
public class ViewKey {
}
