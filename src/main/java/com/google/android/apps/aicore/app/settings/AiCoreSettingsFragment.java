/*
 * Shows the AICore settings screen and reacts to taps on its preferences. setUpPreferences shows
 * or removes two switches depending on the current device and seeds their checked state from
 * default shared preferences. onPreferenceTreeClick opens the licenses screen or moves to a
 * preference's fragment. It asks parent fragments and then the activity to do that before it
 * commits the fragment itself.
 */
package com.google.android.apps.aicore.app.settings;

import static java.util.Objects.requireNonNull;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.apps.aicore.R;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import unnamed.BackStackRecord;
import unnamed.BackStackTransaction;
import unnamed.DeviceSupport;
import unnamed.Fragment;
import unnamed.FragmentFactory;
import unnamed.FragmentManager;
import unnamed.FragmentStartHandler;
import unnamed.InsetsListener;
import unnamed.PreferenceFragmentBase;
import unnamed.PreferenceHelper;

/** Settings screen for AICore. */
public class AiCoreSettingsFragment extends PreferenceFragmentBase {
  public DeviceSupport deviceSupport;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Restores the saved preference hierarchy and applies window insets to the view.
    if (savedInstanceState != null) {
      // Saved hierarchy state lives under the "android:preferences" key; restoring is skipped when
      // there is no saved bundle, no such entry or no screen yet.
      Bundle container = savedInstanceState.getBundle("android:preferences");
      if (container != null) {
        Preference preferenceScreen = getPreferenceScreen();
        if (preferenceScreen != null) {
          preferenceScreen.restoreHierarchyState(container);
        }
      }
    }
    if (havePrefs) {
      bindPreferences();
    }
    initDone = true;
    view.setOnApplyWindowInsetsListener(new InsetsListener());
  }

  @Override
  public final boolean onPreferenceTreeClick(Preference preference) {
    String key = preference.getKey();
    // A tap on the licenses preference opens the licenses activity. Any other key goes through
    // fragment navigation, and a preference with no fragment returns false, so the tap isn't
    // consumed.
    if (!getString(R.string.third_party_licenses).equals(key)) {
      // Try and let an ancestor fragment handle it, if any.
      final String fragment = preference.getFragment();
      if (fragment != null) {
        boolean handled = false;
        Fragment callbackFragment = this;
        // Walks up the parent-fragment chain and stops at the first FragmentStartHandler that
        // reports it handled the start, or at the root.
        while (!handled && callbackFragment != null) {
          if (callbackFragment instanceof FragmentStartHandler) {
            handled = ((FragmentStartHandler) callbackFragment).handleFragmentStart();
          }
          callbackFragment = callbackFragment.parentFragment;
        }
        if (!handled) {
          checkFragmentCallback();
        }

        if (!handled) {
          if (getActivity() instanceof FragmentStartHandler
              && ((FragmentStartHandler) getActivity()).handleFragmentStart()) {
            return true;
          }

          Log.w(
              "PreferenceFragment",
              "onPreferenceStartFragment is not implemented in the parent activity - attempting"
                  + " to use a fallback implementation. You should implement this method so that"
                  + " you can configure the new fragment that will be displayed, and set a"
                  + " transition between the fragments.");
          final FragmentManager fm = getParentFragmentManager();
          final Bundle args = preference.getExtras();
          final FragmentFactory factory = fm.getFragmentFactory();
          requireActivity().getClassLoader();
          // Fallback: the fragment named by the preference is built through the manager's factory,
          // given the preference's extras as arguments and this fragment as its target.
          final Fragment f = factory.instantiate(preference.getFragment());
          f.setArguments(args);
          f.setTargetFragment(this);

          // The new fragment goes into the view that holds this fragment's list, so that container
          // must have an ID; an ID of 0 throws IllegalArgumentException.
          View currentListBox = (View) getListView().getParent();
          int viewId = currentListBox.getId();

          if (viewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
          } else {
            BackStackTransaction fragmentTransaction = new BackStackRecord(fm);
            fragmentTransaction.doAddOp(viewId, f, null, 2);

            // The transaction must allow the back stack, otherwise IllegalStateException is
            // thrown; when it does, it is committed synchronously with no back-stack name.
            if (!fragmentTransaction.allowAddToBackStack) {
              throw new IllegalStateException(
                  "This FragmentTransaction is not allowed to be added to the back stack.");
            } else {
              fragmentTransaction.committed = true;
              fragmentTransaction.name = null;
              fragmentTransaction.commitNow();
            }
          }
          return true;
        }
        return true;
      }

    } else {
      // Open third party licenses.
      final Intent intent = new Intent(requireContext(), LicenseMenuActivity.class);
      requireContext().startActivity(intent);
      return true;
    }
    return false;
  }

  /** Loads the preferences and sets up the device support and enabled switches. */
  @Override
  public final void setUpPreferences(String rootKey) {
    setPreferencesRootKey(rootKey);

    SwitchPreference deviceSwitch = findPreference(getString(R.string.device_support_key));
    // Both switches must exist in the preference XML; a missing one fails here with
    // NullPointerException.
    requireNonNull(deviceSwitch);

    Object delegate = deviceSupport.delegate;
    // The device switch appears only on devices in the available list. Its saved value wins;
    // without one, it defaults to whether this device is in the enabled list.
    if (!DeviceSupport.getAvailableDevices().contains(Build.DEVICE)) {
      getPreferenceScreen().removePreference(deviceSwitch);
    } else {
      deviceSwitch.setChecked(PreferenceHelper.getDefaultSharedPreferences(requireContext()).getBoolean(getString(R.string.device_support_key), ((DeviceSupport) deviceSupport.delegate).getEnabledDevices().contains(Build.DEVICE)));
    }

    SwitchPreference enabledSwitch =
        findPreference(getString(R.string.disable_switch_key));
    requireNonNull(enabledSwitch);
    // The enabled switch appears only when device support says so; with no saved value it starts
    // checked unless this device is in the disabled list.
    if (!deviceSupport.isSwitchEnabled()) {
      getPreferenceScreen().removePreference(enabledSwitch);
    } else {
      SharedPreferences preferences = PreferenceHelper.getDefaultSharedPreferences(requireContext());
      String enabledKey = getString(R.string.disable_switch_key);
      Object enabledDelegate = deviceSupport.delegate;
      enabledSwitch.setChecked(preferences
          .getBoolean(enabledKey, !DeviceSupport.getDisabledDevices().contains(Build.DEVICE)));
    }
  }
}
