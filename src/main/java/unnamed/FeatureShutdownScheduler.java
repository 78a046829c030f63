package unnamed;

/** Builds the settings from the config source and holds the flags for scheduled shutdown. */
public class FeatureShutdownScheduler implements SettingsProvider {

  public static final LogTag logger = LogTag.getLogger("boy");
  private final ConfigSource sourceConfig;
  public final AicCommonFlags flag;

  /**
   * FeatureDownloadManager reads flag directly to decide whether, when and under which constraints
   * shutdown is scheduled.
   */
  public FeatureShutdownScheduler(ConfigSource sourceConfig, AicCommonFlags flag) {
    this.sourceConfig = sourceConfig;
    this.flag = flag;
  }

  @Override
  public final ShutdownSettings buildSettings() {
    SettingsBuilder builder = new SettingsBuilder();
    builder.withSource(this.sourceConfig);
    return new ShutdownSettings(builder);
  }
}
