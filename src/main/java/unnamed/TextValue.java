package unnamed;

import android.os.Parcelable;

/** One text; read by TypedParcelCreator(10), also nested in LabeledText. */
public final class TextValue {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
