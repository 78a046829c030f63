/*
 * Hosts the AICore settings layout and shows an Up arrow when an action bar exists; pressing Up is
 * routed to the back dispatcher, so it behaves like Back.
 */
package com.google.android.apps.aicore.app.settings;

import android.os.Bundle;

import com.google.android.apps.aicore.R;

import unnamed.ActionBar;
import unnamed.SettingsBaseActivity;

/** Settings activity for AICore. */
public class AiCoreSettingsActivity extends SettingsBaseActivity {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.settings_activity);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public final boolean onSupportNavigateUp() {
    getOnBackPressedDispatcher().onBackPressed();
    // Returning true reports the Up navigation as handled.
    return true;
  }
}
