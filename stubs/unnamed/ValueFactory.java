// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Another name of {@link ProviderSource}. */
public interface ValueFactory extends ProviderSource {
}
