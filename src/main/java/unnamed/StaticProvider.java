package unnamed;

/** Another name of {@link ProviderSource}. */
public interface StaticProvider extends ProviderSource {
}
