package unnamed;

import android.text.InputFilter;

/** The text view helper that an AicTextViewHelper forwards its attribute and filter calls to. */
public interface TextViewDelegate {
    void setCursorVisible(boolean visible);

    void setHorizontallyScrolling(boolean enabled);

    InputFilter[] setFilters(InputFilter[] filters);
}
