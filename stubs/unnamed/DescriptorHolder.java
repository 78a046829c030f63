// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Another name of {@link ProviderSource}, used by the isolated graph. */
public interface DescriptorHolder extends ProviderSource {
}
