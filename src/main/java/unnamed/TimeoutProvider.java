/*
 * Returns the Integer held by its source, or 4 when no value is held.
 */
package unnamed;

public final class TimeoutProvider implements Provider {
  private final ProviderSource timeoutProvider;

  public TimeoutProvider(ProviderSource timeoutProvider) {
    this.timeoutProvider = timeoutProvider;
  }

  @Override
  public final Integer get() {
    MaybeValue holder = (MaybeValue)((InstanceProvider) timeoutProvider).instance;
    Integer timeout = (Integer)holder.orDefault(4);
    // Unboxing throws NullPointerException on a null Integer before it can be returned.
    timeout.intValue();
    return timeout;
  }
}
