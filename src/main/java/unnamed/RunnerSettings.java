package unnamed;

/** The settings a ContextInferenceRunner is built with (ProviderFactory kinds 3 and 5). */
public final class RunnerSettings {
}
