/*
 * Provider that builds a new ExecutionFactory on every get, taking the text view helper and the
 * value holder from the two injected sources.
 */
package unnamed;

public final class ExecutionFactoryProvider implements Provider {

  private final ProviderSource configProvider;
  private final ProviderSource tokenizerProvider;

  public ExecutionFactoryProvider(
      ProviderSource configProvider, ProviderSource tokenizerProvider) {
    this.configProvider = configProvider;
    this.tokenizerProvider = tokenizerProvider;
  }

  @Override
  public ExecutionFactory get() {
    // A source that yields another type fails right here with a ClassCastException.
    AicTextViewHelper aicTextViewHelper = (AicTextViewHelper) this.configProvider.get();
    ValueHolder valueHolder = (ValueHolder) this.tokenizerProvider.get();
    return new ExecutionFactory(aicTextViewHelper, valueHolder);
  }
}
