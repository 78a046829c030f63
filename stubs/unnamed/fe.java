// Stand-in for the bundled view compat helpers.
package unnamed;

/** The wrapper of one menu item, whose expand listener {@link MenuExpandListener} forwards. */
class fe extends eo {
}
