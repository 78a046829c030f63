/*
 * Sets an AiCoreSettingsFragment's deviceSupport to a new DeviceSupport built from two
 * AiCoreInjector providers.
 */
package unnamed;

import com.google.android.apps.aicore.app.settings.AiCoreSettingsFragment;

public final class SettingsFragmentInjector implements SettingsFragmentMembersInjector, Marker2, ComponentMarker
{

    /**
     * Set only by the one-argument constructor; injectFragment dereferences it immediately.
     */
    private AiCoreInjector appComponent;

    public SettingsFragmentInjector()
    {
    }

    @Override
    public final void injectFragment(AiCoreSettingsFragment fragment)
    {
        var input = appComponent.storeReporterInput;
        var t = input.get();

        
        // storeReporterInput must yield a DeviceSupport and eventReporter a DeviceModeChecker, or
        // the casts throw.
        fragment.deviceSupport = new DeviceSupport((DeviceSupport)t, (DeviceModeChecker) appComponent.eventReporter.get());
    }

    public SettingsFragmentInjector(AiCoreInjector appComponent)
    {
        this();
        this.appComponent = appComponent;
    }
}
