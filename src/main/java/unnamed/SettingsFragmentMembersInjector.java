package unnamed;

import com.google.android.apps.aicore.app.settings.AiCoreSettingsFragment;

/** Injects the settings fragment's fields. */
public interface SettingsFragmentMembersInjector {
    void injectFragment(AiCoreSettingsFragment fragment);
}
