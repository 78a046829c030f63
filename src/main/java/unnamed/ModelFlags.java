/*
 * Reads typed configuration flags from a flag store, each by name with a default, and turns some
 * into durations or enum-like values. The static keys are built once; several getters build their
 * flag on each call instead. Two static helpers test whether a list of flag names includes
 * particular entries, and a listener can be registered on the store's flag observer.
 */
package unnamed;

import java.time.Duration;

import java.util.List;

public final class ModelFlags {

  private static final LongFlag populatorStatusKey;
  public static final OptionalFlag transparencyAllowlistKey;
  private static final IntegerFlag earlyDownloadFeatureIdKey;
  private static final IntegerFlag earlyDownloadDelayKey;
  private static final OptionalFlag staleFilegroupsKey;
  public static final IntegerFlag foregroundTimeoutKey;
  public static final BooleanFlag maintenanceAtInitKey;
  private static final BooleanFlag removeNotInManifestKey;
  public static final IntegerFlag safeBaseModelSwitchTimeoutKey;
  public final TaskQueue store;

  public ModelFlags(TaskQueue store) {
    this.store = store;
  }

  public static boolean containsStaleFilegroups(List flags) {
    // Matches the exact flag name, so a list holding that name returns true.
    return flags.contains("AicModels__stale_filegroups_to_remove");
  }

  public static boolean hasBackgroundJobsFlag(List list) {
    boolean z;
    // True when the list names any of five flags: the background-jobs switch, the stale groups
    // list, the build id, the build labels or the constraint overrides.
    if (list.contains("AicModels__mdd_enable_background_jobs") || list.contains("AicModels__stale_filegroups_to_remove") || list.contains("AicDataRelease__build_id_5333321975141516928") || list.contains("AicDataRelease__build_labels")) {
      z = true;
    } else {
      z = list.contains("AicModels__mdd_background_jobs_constraint_overrides");
    }
    return z;
  }

  public final int getEarlyDownloadFeatureId() {
    TaskQueue flagStore = this.store;
    // Goes through the static key, whose default is 0.
    return flagStore.getInteger(earlyDownloadFeatureIdKey).intValue();
  }

  public final int getBuildId() {
    TaskQueue flagStore = this.store;
    IntegerFlag flag = new IntegerFlag("AicDataRelease__build_id_5333321975141516928", 0);
    return flagStore.getInteger(flag).intValue();
  }

  public final ImmutableList getStaleFilegroups() {
    TaskQueue flagStore = this.store;
    // Returns the configured list, or the empty list by default.
    return flagStore.getOptional(staleFilegroupsKey);
  }

  public final Duration getEarlyDownloadDelay() {
    TaskQueue flagStore = this.store;
    // The flag holds whole hours, so the default of 2 gives a two-hour Duration.
    return Duration.ofHours(flagStore.getInteger(earlyDownloadDelayKey).intValue());
  }

  /** How long a download may take; the flag holds whole hours. */
  public final Duration downloadTimeout() {
    return Duration.ofHours(this.store.getInteger(foregroundTimeoutKey).intValue());
  }

  public final void registerListener(ListCallback listener) {
    TaskQueue flagStore = this.store;
    // The listener is added to the store's flag observer, not kept here.
    flagStore.observeFlags().addListener(listener);
  }

  public final boolean isConsistentDataUpdateEnabled() {
    TaskQueue flagStore = this.store;
    BooleanFlag flag = new BooleanFlag("AicModels__enable_consistent_data_update", false);
    return flagStore.getBoolean(flag);
  }

  public final boolean isBackgroundJobsEnabled() {
    TaskQueue flagStore = this.store;
    // Unlike the neighbouring switches, this one defaults to true.
    BooleanFlag flag = new BooleanFlag("AicModels__mdd_enable_background_jobs", true);
    return flagStore.getBoolean(flag);
  }

  public final boolean isFilterFilegroupsEnabled() {
    TaskQueue flagStore = this.store;
    BooleanFlag flag = new BooleanFlag("AicModels__mdd_filter_filegroups_for_background_jobs", false);
    return flagStore.getBoolean(flag);
  }

  public final boolean isRemoveNotInManifestEnabled() {
    return this.store.getBoolean(removeNotInManifestKey);
  }

  public final boolean isProtectedDownloadV2Enabled() {
    TaskQueue flagStore = this.store;
    BooleanFlag flag = new BooleanFlag("AicModels__protected_download_v2_enabled", false);
    return flagStore.getBoolean(flag);
  }

  public final boolean isSafeBaseModelSwitchEnabled() {
    TaskQueue flagStore = this.store;
    BooleanFlag flag = new BooleanFlag("AicModels__protected_download_v2_safe_base_model_switch_enabled", false);
    return flagStore.getBoolean(flag);
  }

  public final int getPopulatorStatus() {
    TaskQueue flagStore = this.store;
    // The long flag, default 3, is narrowed to int. A forNumber result of 0 is replaced by
    // PopulatorStatus.DEFAULT.
    int status = flagStore.getLong(populatorStatusKey).intValue();
    int k = PopulatorStatus.forNumber(status);
    return k == 0 ? PopulatorStatus.DEFAULT : k;
  }

  static {
    populatorStatusKey = new LongFlag("AicModels__persephone_file_group_populator_status", 3L);
    int capacity = ImmutableList.DEFAULT_CAPACITY;
    transparencyAllowlistKey = new OptionalFlag("AicModels__file_group_binary_transparency_allowlist", EmptyList.INSTANCE);
    earlyDownloadFeatureIdKey = new IntegerFlag("AicModels__early_download_feature_id", 0);
    earlyDownloadDelayKey = new IntegerFlag("AicModels__early_download_delay_hrs", 2);
    dly emptyList = EmptyList.INSTANCE;
    staleFilegroupsKey = new OptionalFlag("AicModels__stale_filegroups_to_remove", emptyList);
    foregroundTimeoutKey = new IntegerFlag("AicModels__foreground_download_timeout_hrs", 1);
    maintenanceAtInitKey = new BooleanFlag("AicModels__mdd_maintenance_at_init_enabled", false);
    removeNotInManifestKey = new BooleanFlag("AicModels__mdd_remove_filegroups_not_in_manifest_enabled", false);
    safeBaseModelSwitchTimeoutKey = new IntegerFlag("AicModels__protected_download_v2_safe_base_model_switch_timeout_hours", -1);
  }
}
