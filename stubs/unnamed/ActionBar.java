// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** The screen's action bar: the platform bar of the activity's window, as the settings use it. */
public final class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }
}
