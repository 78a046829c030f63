/*
 * Holds a shared variant-1 provider, which builds a new MddUtil on each get.
 */
package unnamed;

public final class SharedProviders {
  public static final ConstantProvider RESOURCES_PROVIDER = new ConstantProvider(1);
}
