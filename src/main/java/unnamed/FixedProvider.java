package unnamed;

/** Another name of {@link ProviderSource}. */
public interface FixedProvider extends ProviderSource {
}
