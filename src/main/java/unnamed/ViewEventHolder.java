package unnamed;

/** A view's pending events, which an AicTextViewHelper can carry with a {@link ViewStateHolder}. */
public interface ViewEventHolder {
}
