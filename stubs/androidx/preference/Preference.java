// Stand-in for androidx.preference.Preference, written from what the settings screen calls: a
// keyed row with a title and summary, an optional fragment name with its extras, a click, and the
// saved-state round trip of the hierarchy.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    private final Context context;
    private String key;
    private CharSequence title;
    private CharSequence summary;
    private String fragment;
    private Bundle extras;

    public Preference(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final CharSequence getTitle() {
        return title;
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
    }

    public final void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public final String getFragment() {
        return fragment;
    }

    public final void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public final Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /** Values are kept in the app's default shared preferences, under the preference's key. */
    public final SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void performClick() {
        onClick();
    }

    protected void onClick() {
    }

    public void saveHierarchyState(Bundle container) {
    }

    public void restoreHierarchyState(Bundle container) {
    }

    /** One list row: the title over the summary; subclasses add their widget at the end. */
    public View getView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        texts.addView(titleView);
        if (summary != null) {
            TextView summaryView = new TextView(context);
            summaryView.setId(android.R.id.summary);
            summaryView.setText(summary);
            texts.addView(summaryView);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
