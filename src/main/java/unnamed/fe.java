package unnamed;

/** The wrapper of one menu item, whose expand listener {@link MenuExpandListener} forwards. */
class fe extends eo {
}
