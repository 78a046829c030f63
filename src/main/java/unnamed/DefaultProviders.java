/*
 * Holds a shared variant-0 provider, whose get returns the worker count.
 */
package unnamed;

public final class DefaultProviders {
  public static final ConstantProvider DEFAULT_PROVIDER = new ConstantProvider(0);
}
