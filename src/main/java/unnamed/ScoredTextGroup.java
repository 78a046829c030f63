package unnamed;

import java.util.ArrayList;

/** A scored text with its group entries; read by TypedParcelCreator's default case. */
public final class ScoredTextGroup {
    public final String text;
    public final float score;
    public final ArrayList entries;

    public ScoredTextGroup(String text, float score, ArrayList entries) {
        this.text = text;
        this.score = score;
        this.entries = entries;
    }
}
