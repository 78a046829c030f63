package unnamed;

/** Another name of {@link ProviderSource}. */
public interface StaticFactory extends ProviderSource {
}
