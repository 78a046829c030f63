package unnamed;

import java.util.ArrayList;

/** Text items with the run's statistics; read by TypedParcelCreator(13). */
public final class TextItemResult {
    public final ArrayList items;
    public final AccountSettings info;

    public TextItemResult(ArrayList items, AccountSettings info) {
        this.items = items;
        this.info = info;
    }
}
