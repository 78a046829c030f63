package unnamed;

/** Another name of {@link ProviderSource}. */
public interface StatelessFactory extends ProviderSource {
}
