package unnamed;

/**
 * The TextView attributes AicTextViewHelper reads, in id order as obtainStyledAttributes needs;
 * cursorVisible is at index 14.
 */
final class Styleables {
    static final int[] TEXT_VIEW_ATTRS = {
        android.R.attr.enabled, android.R.attr.textSize, android.R.attr.typeface,
        android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHighlight,
        android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.ellipsize,
        android.R.attr.gravity, android.R.attr.autoLink, android.R.attr.linksClickable,
        android.R.attr.text, android.R.attr.hint, android.R.attr.cursorVisible,
    };

    private Styleables() {
    }
}
