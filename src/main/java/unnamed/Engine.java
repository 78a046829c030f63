/*
 * Defines the contract each model-backed engine offers: its model config, optional string lookups,
 * hints, one-shot or session-based inference, and unloading of the wrapped model.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

import java.util.Optional;

/** Base class of inference engines backed by a loaded model. */
public abstract class Engine {
  public abstract ModelConfig getConfig();

  public abstract Optional<String> lookupOptional(String key);

  public abstract Optional<String> lookupOptionalForSession(EntryProvider entry, boolean isForPrefill);

  public abstract void applyHint(NumberPayload hint) throws InferenceException;

  /**
   * Runs one inference directly, whereas createSession returns a closeable session whose response
   * is fetched later.
   */
  public abstract AccountSource runInference(
      EntryProvider context,
      RoleHandler eventHandler,
      CompletionState future,
      InferenceMetricsReporter metrics,
      ExecutionMode2 mode)
      throws InferenceException;

  public abstract InferenceSession createSession(
      EntryProvider context,
      RoleHandler eventHandler,
      CompletionState future,
      InferenceMetricsReporter metrics,
      ExecutionMode2 mode);

  /**
   * Exposes the underlying model wrapper so that a loader can hand a pooled engine's wrapper to a
   * new engine.
   */
  protected abstract LargeLanguageModelWrapper getWrapper();

  public abstract void unload();

  public abstract boolean isLoaded();
}
