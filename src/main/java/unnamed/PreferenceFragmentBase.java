/*
 * Loading starts in onCreate, which asks the subclass through setUpPreferences for the whole
 * hierarchy; setPreferencesRootKey parses the preference XML by hand into a tree of Preference
 * objects and keeps the chosen screen. onCreateView builds a frame holding a ListView, and
 * bindPreferences puts an adapter over the screen's direct children. setPreferencesRootKey binds
 * at once only while initDone is true, and onDestroyView clears that flag together with the list.
 * A row click performs the preference's click, passes it to onPreferenceTreeClick, then redraws
 * the list. onSaveInstanceState stores the hierarchy state in one nested bundle.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.apps.aicore.app.settings.AiCoreSettingsFragment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A fragment that shows a preference hierarchy from the app's preference XML as a list; a click
 * on a row goes to the preference, then to {@link #onPreferenceTreeClick}.
 */
public abstract class PreferenceFragmentBase extends Fragment {
    /**
     * Namespace of the android: attributes that text() reads.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Key under which onSaveInstanceState stores the nested bundle of hierarchy state.
     */
    private static final String PREFERENCES_TAG = "android:preferences";

    /**
     * Set once setPreferencesRootKey has inflated a screen.
     */
    protected boolean havePrefs;
    /**
     * While true, setPreferencesRootKey binds a new screen to the list straight away;
     * onDestroyView resets it to false.
     */
    protected boolean initDone;
    /**
     * Keeps injection to one run per instance, even if the fragment is attached again.
     */
    private boolean injected;
    private PreferenceScreen preferenceScreen;
    private ListView listView;

    /** Loads the preferences under the given root (null for the whole hierarchy). */
    public abstract void setUpPreferences(String rootKey);

    /**
     * Default handles nothing; the row click listener calls this after performClick and ignores
     * the returned value.
     */
    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The settings fragment's fields come from the main graph before onCreate reads them.
        if (!injected) {
            injected = true;
            ((SettingsFragmentMembersInjector) ComponentLookup.getComponent(context)).injectFragment((AiCoreSettingsFragment) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null root key asks the subclass for the whole hierarchy rather than one sub-screen.
        setUpPreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, so views are only built while it
        // is.
        Context context = requireContext();
        // The list sits in its own container, which a preference's fragment can replace; the
        // outer frame takes the fragment's id.
        FrameLayout root = new FrameLayout(context);
        FrameLayout listContainer = new FrameLayout(context);
        // Standard platform ids, so lookups by id find the list container and the list.
        listContainer.setId(android.R.id.list_container);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Preference preference = (Preference) parent.getItemAtPosition(position);
            preference.performClick();
            // Runs after the preference's own click; the adapter is then told its data changed so
            // a row whose state the click altered is drawn again.
            onPreferenceTreeClick(preference);
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        });
        listContainer.addView(listView);
        root.addView(listContainer);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before any screen is inflated there is nothing to save and no bundle is added.
        if (preferenceScreen != null) {
            Bundle container = new Bundle();
            preferenceScreen.saveHierarchyState(container);
            outState.putBundle(PREFERENCES_TAG, container);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the destroyed list and clears initDone, so a later setPreferencesRootKey does not
        // bind to a list that no longer exists.
        listView = null;
        initDone = false;
        super.onDestroyView();
    }

    public final PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    public final ListView getListView() {
        return listView;
    }

    public final <T extends Preference> T findPreference(CharSequence key) {
        // Returns null while no screen has been inflated.
        return preferenceScreen == null ? null : preferenceScreen.findPreference(key);
    }

    /** Inflates the app's preference XML, from the screen the key names when it is not null. */
    public final void setPreferencesRootKey(String rootKey) {
        // The whole XML is inflated on every call, then narrowed to the sub-screen, so each call
        // makes fresh Preference objects.
        PreferenceScreen screen = inflate(com.google.android.apps.aicore.R.xml.settings_preferences);
        if (rootKey != null) {
            Preference root = screen.findPreference(rootKey);
            // instanceof is false for null too, so a key that matches nothing gets the same
            // exception as one naming a non-screen preference.
            if (!(root instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
            screen = (PreferenceScreen) root;
        }
        preferenceScreen = screen;
        havePrefs = true;
        // Otherwise the screen is only stored, and the list keeps its old adapter until
        // bindPreferences runs.
        if (initDone) {
            bindPreferences();
        }
    }

    /** Shows the screen's preferences, in order, in the list. */
    protected final void bindPreferences() {
        // Held in a local, so the adapter keeps showing this screen even after preferenceScreen is
        // replaced.
        PreferenceScreen screen = preferenceScreen;
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Only direct children are listed; a nested group shows as a single row.
                return screen.getPreferenceCount();
            }

            @Override
            public Object getItem(int position) {
                return screen.getPreference(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are plain positions, so they do not stay attached to a preference when the
                // list changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused; each call asks the preference for its row view.
                return screen.getPreference(position).getView(parent);
            }
        });
    }

    /** No callback fragment is set on this base, so there is no one else to ask. */
    protected final void checkFragmentCallback() {
    }

    /**
     * Keeps a stack of open elements in parents: the first start tag becomes the root screen, each
     * later one is added to the group on top of the stack, and each end tag pops. For a
     * PreferenceScreen holding a PreferenceCategory holding a Preference, the stack grows to three
     * entries and then empties again.
     */
    private PreferenceScreen inflate(int xmlRes) {
        Context context = requireContext();
        ArrayList<Preference> parents = new ArrayList<>();
        PreferenceScreen screen = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    Preference preference = create(context, parser.getName(), attrs);
                    if (parents.isEmpty()) {
                        // A root element that is not a PreferenceScreen throws ClassCastException
                        // here, which the catch below wraps.
                        screen = (PreferenceScreen) preference;
                    } else {
                        ((PreferenceGroup) parents.get(parents.size() - 1)).addPreference(preference);
                    }
                    // Leaves are pushed too, so every END_TAG pops exactly the element it closes.
                    parents.add(preference);
                } else if (type == XmlPullParser.END_TAG) {
                    parents.remove(parents.size() - 1);
                }
            }
        } catch (XmlPullParserException | IOException | ReflectiveOperationException | ClassCastException e) {
            // Parse, I/O, reflection and cast failures all surface as one unchecked exception
            // naming the resource id.
            throw new IllegalStateException("Cannot inflate preferences from resource " + xmlRes, e);
        }
        // Null if the resource held no start tag.
        return screen;
    }

    private static Preference create(Context context, String tag, AttributeSet attrs)
            throws ReflectiveOperationException {
        // A tag without a dot is a short class name of the androidx.preference package, so
        // SwitchPreferenceCompat becomes androidx.preference.SwitchPreferenceCompat; a dotted tag
        // is taken as the full class name.
        String className = tag.indexOf('.') >= 0 ? tag : "androidx.preference." + tag;
        // The class needs a public constructor taking only a Context; otherwise the reflective
        // exception reaches the wrapper in inflate.
        Preference preference = (Preference) Class.forName(className)
                .getConstructor(Context.class).newInstance(context);
        // Only key, title, summary and fragment are read; every other attribute in the XML is
        // ignored.
        CharSequence key = text(context, attrs, "key");
        preference.setKey(key == null ? null : key.toString());
        preference.setTitle(text(context, attrs, "title"));
        preference.setSummary(text(context, attrs, "summary"));
        CharSequence fragment = text(context, attrs, "fragment");
        preference.setFragment(fragment == null ? null : fragment.toString());
        return preference;
    }

    /** An android: attribute's text, from a string resource when it names one. */
    private static CharSequence text(Context context, AttributeSet attrs, String name) {
        // A result of 0 means the attribute is not a resource reference, so its raw string is used
        // instead, or null when it is absent.
        int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID_NS, name);
    }
}
