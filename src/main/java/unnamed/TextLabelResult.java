package unnamed;

import java.util.ArrayList;

/** Text labels with the run's statistics; read by TypedParcelCreator(4). */
public final class TextLabelResult {
    public final ArrayList labels;
    public final AccountSettings info;

    public TextLabelResult(ArrayList labels, AccountSettings info) {
        this.labels = labels;
        this.info = info;
    }
}
