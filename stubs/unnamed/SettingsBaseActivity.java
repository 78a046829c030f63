// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain activity that hosts fragments: the fragments its layout names in {@code <fragment>}
 * tags, and those later transactions add. Back goes through its dispatcher (a fragment back stack
 * first), and Up goes to {@link #onSupportNavigateUp()}.
 */
public class SettingsBaseActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager();
    private final OnBackPressedDispatcher backDispatcher =
            new OnBackPressedDispatcher(() -> SettingsBaseActivity.super.onBackPressed());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fragments.attachHost(this, null, backDispatcher);
        fragments.restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        fragments.dispatchState(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchState(2);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(0);
        super.onDestroy();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) {
            return fragments.inflateFragment(parent, context, attrs);
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The window's action bar, or null when the theme gives none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** By default Up goes to the parent activity, as the platform does. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
