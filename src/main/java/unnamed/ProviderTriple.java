/*
 * Provider that builds a new ExecutorHolder3 on every get from three injected sources, cast in
 * order to a TimeSource, an ExecutorHandle and a Clock.
 */
package unnamed;

public final class ProviderTriple
    implements Provider {

  private final ProviderSource modelProvider;

  private final ProviderSource dictionaryProvider;

  private final ProviderSource tokenizerProvider;

  public ProviderTriple(
      ProviderSource modelProvider,
      ProviderSource dictionaryProvider,
      ProviderSource tokenizerProvider) {
    this.modelProvider = modelProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.tokenizerProvider = tokenizerProvider;
  }

  @Override
  public ExecutorHolder3 get() {
    // Each source is read once per get and passed by position; a source wired to the wrong slot
    // fails here with a ClassCastException.
    TimeSource timeSource = (TimeSource) this.modelProvider.get();
    ExecutorHandle executorHandle = (ExecutorHandle) this.dictionaryProvider.get();
    Clock clock = (Clock) this.tokenizerProvider.get();
    return new ExecutorHolder3(timeSource, executorHandle, clock);
  }
}
