package unnamed;

/** A view's saved state, which an AicTextViewHelper can carry with a {@link ViewEventHolder}. */
public interface ViewStateHolder {
}
