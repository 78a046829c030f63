package unnamed;

import java.util.ArrayList;

/** Entries with the run's statistics and their annotations; read by TypedParcelCreator(1). */
public final class MultiResult {
    public final ArrayList entries;
    public final AccountSettings info;
    public final ArrayList annotations;

    public MultiResult(ArrayList entries, AccountSettings info, ArrayList annotations) {
        this.entries = entries;
        this.info = info;
        this.annotations = annotations;
    }
}
