package unnamed;

import java.util.ArrayList;

/** A batch of text labels with the run's statistics; read by TypedParcelCreator(15). */
public final class TextLabelBatch {
    public final ArrayList labels;
    public final AccountSettings info;

    public TextLabelBatch(ArrayList labels, AccountSettings info) {
        this.labels = labels;
        this.info = info;
    }
}
