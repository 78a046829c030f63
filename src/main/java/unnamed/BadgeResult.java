package unnamed;

import java.util.ArrayList;

/** Badges with the run's statistics; read by TypedParcelCreator(7). */
public final class BadgeResult {
    public final ArrayList badges;
    public final AccountSettings info;

    public BadgeResult(ArrayList badges, AccountSettings info) {
        this.badges = badges;
        this.info = info;
    }
}
