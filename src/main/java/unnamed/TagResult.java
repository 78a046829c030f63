package unnamed;

import java.util.ArrayList;

/** Tags with the run's statistics; read by TypedParcelCreator(18). */
public final class TagResult {
    public final ArrayList tags;
    public final AccountSettings info;

    public TagResult(ArrayList tags, AccountSettings info) {
        this.tags = tags;
        this.info = info;
    }
}
