// Stand-in for androidx.preference.SwitchPreference, written from what the settings screen calls:
// a two-state row whose state a click flips and stores as a boolean under the key.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    private boolean checked;

    public SwitchPreference(Context context) {
        super(context);
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** A click is the user's toggle, so only then is the value written. */
    @Override
    protected void onClick() {
        setChecked(!checked);
        if (getKey() != null) {
            getSharedPreferences().edit().putBoolean(getKey(), checked).apply();
        }
    }

    @Override
    public void saveHierarchyState(Bundle container) {
        if (getKey() != null) {
            container.putBoolean(getKey(), checked);
        }
    }

    @Override
    public void restoreHierarchyState(Bundle container) {
        if (getKey() != null && container.containsKey(getKey())) {
            checked = container.getBoolean(getKey());
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        LinearLayout row = (LinearLayout) super.getView(parent);
        Switch widget = new Switch(getContext());
        widget.setId(android.R.id.switch_widget);
        widget.setChecked(checked);
        // The row takes the click; the switch only shows the state.
        widget.setClickable(false);
        widget.setFocusable(false);
        row.addView(widget);
        return row;
    }
}
