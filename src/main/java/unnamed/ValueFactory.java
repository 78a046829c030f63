package unnamed;

/** Another name of {@link ProviderSource}. */
public interface ValueFactory extends ProviderSource {
}
