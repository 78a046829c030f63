/*
 * Wraps one inference request as an InferenceCallable. call first asks the InferenceCoordinator
 * whether the QuotaTarget may run, then has it run inference with the stored config,
 * SessionFactory and metrics reporter, and looks up the result for the stored inputs and resumable
 * flag. All seven values are fixed at construction.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

public final class InferenceAction implements InferenceCallable {
  public final InferenceCoordinator sessionFactory;
  public final QuotaTarget feature;
  public final FeatureRequest sessionConfig;
  public final SessionFactory requestOptions;
  public final InferenceMetricsReporter metrics;
  public final EntryProvider inputs;
  public final boolean resumable;

  public InferenceAction(InferenceCoordinator sessionFactory, QuotaTarget feature, FeatureRequest sessionConfig, SessionFactory requestOptions, InferenceMetricsReporter metrics, EntryProvider inputs, boolean resumable) {
    this.sessionFactory = sessionFactory;
      this.feature = feature;
      this.sessionConfig = sessionConfig;
      this.requestOptions = requestOptions;
    this.metrics = metrics;
    this.inputs = inputs;
    this.resumable = resumable;
  }

  @Override
  public final Object call()
      throws InferenceException {
    InferenceCoordinator coordinator = this.sessionFactory;
    QuotaTarget feature = this.feature;
    // A refused target fails with status 9 before any inference work starts.
    if (!coordinator.isRequestAllowedUnflagged(feature)) {
      throw new InferenceException(9);
    }

    boolean resumable = this.resumable;
    EntryProvider inputs = this.inputs;
    InferenceMetricsReporter metrics = this.metrics;
    SessionFactory requestOptions = this.requestOptions;

    return coordinator.runInference(sessionConfig, requestOptions, metrics).lookupOptionalForSession(inputs, resumable);
  }
}
