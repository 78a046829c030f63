package unnamed;

/** Gives the work scheduler the graph's worker factory and holds the flags for scheduled shutdown. */
public class FeatureShutdownScheduler implements ConfigurationProvider {

  public static final LogTag logger = LogTag.getLogger("boy");
  private final Module sourceConfig;
  public final AicCommonFlags flag;

  /**
   * FeatureDownloadManager reads flag directly to decide whether, when and under which constraints
   * shutdown is scheduled.
   */
  public FeatureShutdownScheduler(Module sourceConfig, AicCommonFlags flag) {
    this.sourceConfig = sourceConfig;
    this.flag = flag;
  }

  @Override
  public final WorkerConfiguration getConfiguration() {
    WorkerConfigurationBuilder builder = new WorkerConfigurationBuilder();
    builder.setScheduler(this.sourceConfig);
    return new WorkerConfiguration(builder);
  }
}
