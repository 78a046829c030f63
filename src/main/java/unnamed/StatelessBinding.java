package unnamed;

/** Another name of {@link ProviderSource}. */
public interface StatelessBinding extends ProviderSource {
}
